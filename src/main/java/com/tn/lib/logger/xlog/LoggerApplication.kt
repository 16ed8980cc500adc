/*
 * Stores where Logger's file-bound, json and xml calls go, and sets up XLog with Logger.TAG as its
 * default tag and a FilePrinter writing under filesDir/xlog. Logger reads the stored type through
 * getLogType, so init must run before the first call that depends on it.
 */
package com.tn.lib.logger.xlog

import android.content.Context
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.file.FilePrinter
import com.tn.lib.logger.Logger
import java.io.File

/**
 * The library's set-up: an app calls [init] once, from its Application.onCreate.
 */
object LoggerApplication {
    private var logType = LogType.TYPE_XLOG

    /**
     * Keeps [logType] for Logger and initialises XLog to write files into filesDir/xlog.
     *
     * @param context any context of the app
     * @param logType where Logger's file-bound, json and xml calls go
     */
    fun init(context: Context, logType: LogType = LogType.TYPE_XLOG) {
        this.logType = logType
        val folder = File(context.filesDir, "xlog").path
        // The tests read the output back from filesDir/xlog/log, written at the tag's level with
        // Logger.TAG as the default tag.
        XLog.init(LogConfiguration.Builder().tag(Logger.TAG).build(), FilePrinter.Builder(folder).build())
    }

    /**
     * The log type set at [init], [LogType.TYPE_XLOG] before it.
     */
    fun getLogType(): LogType = logType
}
