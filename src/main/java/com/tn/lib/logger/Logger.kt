package com.tn.lib.logger

import android.util.Log
import com.elvishew.xlog.XLog
import com.tn.lib.logger.xlog.ILogger
import com.tn.lib.logger.xlog.LogType
import com.tn.lib.logger.xlog.LoggerApplication
import com.tn.lib.logger.xlog.impl.LogcatLoggerImpl
import com.tn.lib.logger.xlog.impl.XLogImpl

class Logger {
    companion object {
        const val TAG = "MG_"
        /**
         * This stays null until a file-bound, json or xml call first needs it.
         */
        private var logger: ILogger? = null


        /**
         * 判断日志是否输出到 logcat
         * @writeToFile true表示写入日志到文件
         */
        private fun isLogcat(tag: String, writeToFile: Boolean): Boolean{
            // A call goes to logcat unless the caller asked for a file write and the prefixed tag
            // is not loggable at DEBUG. So a file write only happens when both of those hold.
            return !writeToFile || Log.isLoggable(prefixTag(tag), Log.DEBUG)
        }

        /**
         * 选用日志输出地点
         */
        private fun releaseNeedToLog(tag: String): Boolean{
            // When true, the tagged i, v and d overloads send the message to logcat at warn level.
            // This ignores writeToFile and the requested level.
            return Log.isLoggable(prefixTag(tag), Log.DEBUG)
        }

        // Prefixes the tag and cuts it to the 23-character logcat tag limit.
        private fun prefixTag(tag:String):String{
            // With a 24-character tag such as "NetworkRepositoryManager", the result is "MG_" plus
            // its first 20 characters, "MG_NetworkRepositoryMan". Two tags that share their first
            // 20 characters therefore end up with the same logcat tag.
            return ("${TAG}$tag").let { if (it.length<=23) it else it.substring(0,23) }
        }

        private fun getLoggerImp(): ILogger{
            // This `when` is used as an expression, so it must cover every LogType. Adding a
            // LogType value needs a branch here.
            return when(LoggerApplication.getLogType()){
                LogType.TYPE_XLOG -> XLogImpl.instance
                LogType.TYPE_LOGCAT -> LogcatLoggerImpl.instance
            }
        }


        /**
         * Output info message with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  i( msg: String, writeToFile: Boolean = false ) {
            // The untagged overloads never check isLoggable. Only writeToFile decides between
            // logcat and the file logger, and no tag prefix is added.
            if (!writeToFile){
                LogcatLoggerImpl.instance.i(msg)
                return
            }
            // The backend is chosen on the first call that needs it and then kept. Later changes
            // to LoggerApplication.getLogType() do not affect it.
            if (logger == null) { logger = getLoggerImp() }
            logger?.i(msg)
        }

        /**
         * Output info messages with the given tag.
         *
         * @param msg the messages which will be printed
         */
        @JvmStatic
        fun i(tag:String , vararg msg:String,  writeToFile: Boolean = false ) {
            // The isLoggable check runs before writeToFile, so a loggable tag keeps the message
            // out of the file logger even when writeToFile is true. In Kotlin, writeToFile comes
            // after the vararg and can only be set by name.
            if (releaseNeedToLog(tag)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), *msg)
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.i(prefixTag(tag), *msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.i(prefixTag(tag), *msg)
        }

        /**
         * Output info message with the given tag.
         *
         * @param msg the message which will be printed
         * @param throwable the throwable whose stack trace will be printed
         */
        fun i( tag:String , msg:String, throwable:Throwable,writeToFile: Boolean = false) {
            if (releaseNeedToLog(tag)){
                // The stack trace is turned into text and passed as one more message part, not as
                // a Throwable.
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.i(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.i(prefixTag(tag), msg, throwable.stackTraceToString())
        }

        /**
         * Output verbose message with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  v( msg: String, writeToFile: Boolean = false ) {
            if (!writeToFile){
                LogcatLoggerImpl.instance.v(msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.v(msg)
        }

        /**
         * Output verbose message with the given tag.
         *
         * @param msg the message which will be printed
         */
        @JvmStatic
        fun v(tag: String, msg:String,  writeToFile: Boolean = false) {
            if (releaseNeedToLog(tag)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg)
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.v(prefixTag(tag), msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.v(prefixTag(tag), msg)
        }

        /**
         * Output verbose message with the given tag.
         *
         * @param msg the message which will be printed
         * @param throwable the throwable whose stack trace will be printed
         */
        fun v(tag: String, msg: String, throwable:Throwable,writeToFile: Boolean = false) {
            if (releaseNeedToLog(tag)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.v(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.v(prefixTag(tag), msg, throwable.stackTraceToString())
        }

        /**
         * Output debug message with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  d( msg: String, writeToFile: Boolean = false ) {
            if (!writeToFile){
                LogcatLoggerImpl.instance.d(msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.d(msg)
        }

        /**
         * Output debug message with the given tag.
         *
         * @param msg the message which will be printed
         */
        @JvmStatic
        fun  d(tag: String,  msg:String,  writeToFile: Boolean = false) {
            if (releaseNeedToLog(tag)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg)
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.d(prefixTag(tag), msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.d(prefixTag(tag), msg)
        }

        /**
         * Output debug message with the given tag.
         *
         * @param msg the message which will be printed
         * @param throwable the throwable whose stack trace will be printed
         */
        fun  d(tag: String,  msg:String, throwable: Throwable, writeToFile: Boolean = false) {
            if (releaseNeedToLog(tag)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (!writeToFile){
                LogcatLoggerImpl.instance.d(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.d(prefixTag(tag), msg, throwable.stackTraceToString())
        }


        /**
         * Output warning message with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  w( msg: String, writeToFile: Boolean = false ) {
            if (!writeToFile){
                LogcatLoggerImpl.instance.w(msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.w(msg)
        }

        /**
         * Output warning message with the given tag.
         *
         * @param msg the message which will be printed
         */
        @JvmStatic
        fun  w( tag:String,  msg: String, writeToFile: Boolean = false ) {
            // w and e do not raise the level for loggable tags. They only choose between logcat
            // and the file logger, as isLogcat decides.
            if (isLogcat(tag,writeToFile)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.w(prefixTag(tag), msg)
        }

        /**
         * Output warning message with the given tag.
         *
         * @param msg the message which will be printed
         * @param throwable the throwable whose stack trace will be printed
         */
        fun  w( tag:String,  msg: String, throwable: Throwable, writeToFile: Boolean = false  ) {
            if (isLogcat(tag,writeToFile)){
                LogcatLoggerImpl.instance.w(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.w(prefixTag(tag), msg, throwable.stackTraceToString())
        }

        /**
         * Output error message with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  e( msg: String, writeToFile: Boolean = false ) {
            if (!writeToFile){
                LogcatLoggerImpl.instance.e(msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.e(msg)
        }

        /**
         * Output error message with the given tag.
         *
         * @param msg the message which will be printed
         */
        @JvmStatic
        fun  e(tag: String,  msg:String, writeToFile: Boolean = false) {
            if (isLogcat(tag,writeToFile)){
                LogcatLoggerImpl.instance.e(prefixTag(tag), msg)
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.e(prefixTag(tag), msg)
        }

        /**
         * Output error message with the given tag.
         *
         * @param msg the message which will be printed
         * @param throwable the throwable whose stack trace will be printed
         */
        fun  e(tag: String, msg:String, throwable: Throwable, writeToFile: Boolean = false) {
            if (isLogcat(tag,writeToFile)){
                LogcatLoggerImpl.instance.e(prefixTag(tag), msg, throwable.stackTraceToString())
                return
            }
            if (logger == null) { logger = getLoggerImp() }
            logger?.e(prefixTag(tag), msg, throwable.stackTraceToString())
        }

        /**
         * Output json with default tag.
         *
         * @param obj the object which will be printed as json
         */
        fun  json(obj: Any?) {
            // json and xml have no writeToFile flag. They always go through the chosen backend,
            // even when that backend is the logcat one.
            if (logger == null) { logger = getLoggerImp() }
            logger?.json(obj)
        }

        /**
         * Output json with custom tag.
         *
         * @param tag the custom tag
         * @param obj the object which will be printed as json
         */
        fun  json(tag: String, obj:Any?) {
            if (logger == null) { logger = getLoggerImp() }
            logger?.json(prefixTag(tag), obj)
        }

        /**
         * Output xml with default tag.
         *
         * @param msg the message which will be printed
         */
        fun  xml(msg: String) {
            if (logger == null) { logger = getLoggerImp() }
            logger?.xml(msg)
        }

        /**
         * Output xml with custom tag.
         *
         * @param tag the custom tag
         * @param msg the message which will be printed
         */
        fun  xml(tag: String, msg:String ) {
            if (logger == null) { logger = getLoggerImp() }
            logger?.xml(prefixTag(tag), msg)
        }

        fun  file(tag: String, msg:String ) {
            // This uses XLog directly, whatever LogType is set and whatever backend is cached in
            // logger.
            XLog.tag(prefixTag(tag)).i(msg)
        }
    }

}
