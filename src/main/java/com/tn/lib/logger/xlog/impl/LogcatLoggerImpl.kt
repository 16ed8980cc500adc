/*
 * Implements ILogger on android.util.Log. The untagged overloads forward to the tagged ones with
 * Logger.TAG. Each level joins its message parts and prints them at the matching priority. json
 * and xml pretty-print through XLog's default formatters and always go out at debug priority.
 */
package com.tn.lib.logger.xlog.impl

import android.util.Log
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter
import com.google.gson.Gson
import com.tn.lib.logger.Logger
import com.tn.lib.logger.xlog.ILogger

/**
 * Logger's logcat backend: writes to android.util.Log, with Logger.TAG where no tag is given.
 */
class LogcatLoggerImpl private constructor() : ILogger {
    /**
     * Each untagged overload forwards to its tagged twin, so both paths end in the same log call.
     */
    override fun v(msg: String) = v(Logger.TAG, msg)

    override fun v(tag: String, vararg msg: String) = log(Log.VERBOSE, tag, msg)

    override fun d(msg: String) = d(Logger.TAG, msg)

    override fun d(tag: String, vararg msg: String) = log(Log.DEBUG, tag, msg)

    override fun i(msg: String) = i(Logger.TAG, msg)

    override fun i(tag: String, vararg msg: String) = log(Log.INFO, tag, msg)

    override fun w(msg: String) = w(Logger.TAG, msg)

    override fun w(tag: String, vararg msg: String) = log(Log.WARN, tag, msg)

    override fun e(msg: String) = e(Logger.TAG, msg)

    override fun e(tag: String, vararg msg: String) = log(Log.ERROR, tag, msg)

    override fun json(obj: Any?) = json(Logger.TAG, obj)

    override fun json(tag: String, obj: Any?) {
        // toJson turns the object into json text, and the formatter indents it before it is
        // printed. A map with one entry a to 1 prints as an opening brace, a line indented four
        // spaces, then a closing brace.
        Log.d(tag, DefaultJsonFormatter().format(toJson(obj)))
    }

    override fun xml(msg: String) = xml(Logger.TAG, msg)

    override fun xml(tag: String, msg: String) {
        Log.d(tag, DefaultXmlFormatter().format(msg))
    }

    private fun log(priority: Int, tag: String, msg: Array<out String>) {
        // The parts are joined with newlines into one record, so parts "a" and "b" print as "a\nb"
        // under one tag and priority.
        Log.println(priority, tag, msg.joinToString("\n"))
    }

    /**
     * toJson is shared with XLogImpl. A String passes through unchanged, so json text is not
     * quoted a second time. Any other value, null included, is run through Gson.
     */
    companion object {
        /** The one shared instance. */
        val instance = LogcatLoggerImpl()

        /**
         * Takes a String as json text and turns any other object into json.
         */
        internal fun toJson(obj: Any?): String = obj as? String ?: Gson().toJson(obj)
    }
}
