/*
 * Implements ILogger on XLog, which LoggerApplication.init configures with its default tag and
 * file printer. Untagged calls use XLog's own static methods. Tagged calls build a one-off XLog
 * logger for that tag. Message parts are joined with newlines before logging, and json input goes
 * through the same toJson as the logcat backend.
 */
package com.tn.lib.logger.xlog.impl

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.tn.lib.logger.xlog.ILogger
import com.tn.lib.logger.xlog.impl.LogcatLoggerImpl.Companion.toJson

/**
 * Logger's file backend: writes through XLog, with the tag set at init where no tag is given.
 */
class XLogImpl private constructor() : ILogger {
    /**
     * No tag is passed here, so XLog applies the tag given in LogConfiguration at init.
     */
    override fun v(msg: String) = XLog.v(msg)

    override fun v(tag: String, vararg msg: String) = log(LogLevel.VERBOSE, tag, msg)

    override fun d(msg: String) = XLog.d(msg)

    override fun d(tag: String, vararg msg: String) = log(LogLevel.DEBUG, tag, msg)

    override fun i(msg: String) = XLog.i(msg)

    override fun i(tag: String, vararg msg: String) = log(LogLevel.INFO, tag, msg)

    override fun w(msg: String) = XLog.w(msg)

    override fun w(tag: String, vararg msg: String) = log(LogLevel.WARN, tag, msg)

    override fun e(msg: String) = XLog.e(msg)

    override fun e(tag: String, vararg msg: String) = log(LogLevel.ERROR, tag, msg)

    override fun json(obj: Any?) = XLog.json(toJson(obj))

    /**
     * XLog.tag makes a logger for this one call only, so the default tag set at init stays as it
     * is.
     */
    override fun json(tag: String, obj: Any?) = XLog.tag(tag).json(toJson(obj))

    override fun xml(msg: String) = XLog.xml(msg)

    override fun xml(tag: String, msg: String) = XLog.tag(tag).xml(msg)

    /**
     * The LogLevel constant picks the level, and the parts become one newline-joined message, just
     * as in the logcat backend.
     */
    private fun log(level: Int, tag: String, msg: Array<out String>) =
        XLog.tag(tag).log(level, msg.joinToString("\n"))

    companion object {
        /** The one shared instance. */
        val instance = XLogImpl()
    }
}
