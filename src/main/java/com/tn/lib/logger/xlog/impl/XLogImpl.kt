package com.tn.lib.logger.xlog.impl

import com.elvishew.xlog.XLog
import com.tn.lib.logger.xlog.ILogger
import com.tn.lib.logger.xlog.impl.LogcatLoggerImpl.Companion.toJson

/**
 * Logger's file backend: writes through XLog, with the tag set at init where no tag is given.
 */
class XLogImpl private constructor() : ILogger {
    override fun v(msg: String) = XLog.v(msg)

    override fun v(tag: String, vararg msg: String) = XLog.tag(tag).v(msg.joinToString("\n"))

    override fun d(msg: String) = XLog.d(msg)

    override fun d(tag: String, vararg msg: String) = XLog.tag(tag).d(msg.joinToString("\n"))

    override fun i(msg: String) = XLog.i(msg)

    override fun i(tag: String, vararg msg: String) = XLog.tag(tag).i(msg.joinToString("\n"))

    override fun w(msg: String) = XLog.w(msg)

    override fun w(tag: String, vararg msg: String) = XLog.tag(tag).w(msg.joinToString("\n"))

    override fun e(msg: String) = XLog.e(msg)

    override fun e(tag: String, vararg msg: String) = XLog.tag(tag).e(msg.joinToString("\n"))

    override fun json(obj: Any?) = XLog.json(toJson(obj))

    override fun json(tag: String, obj: Any?) = XLog.tag(tag).json(toJson(obj))

    override fun xml(msg: String) = XLog.xml(msg)

    override fun xml(tag: String, msg: String) = XLog.tag(tag).xml(msg)

    companion object {
        /** The one shared instance. */
        val instance = XLogImpl()
    }
}
