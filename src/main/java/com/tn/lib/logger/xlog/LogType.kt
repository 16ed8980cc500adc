package com.tn.lib.logger.xlog

/**
 * Where Logger's file-bound, json and xml calls go.
 */
enum class LogType {
    /** The XLog file logger. */
    TYPE_XLOG,

    /** Logcat. */
    TYPE_LOGCAT
}
