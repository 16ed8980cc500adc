package com.tn.lib.logger.xlog

/**
 * Logger's backend. A tag reaches it already prefixed and cut; several message parts
 * go out as one message.
 */
interface ILogger {
    /** Output verbose message with the backend's default tag. */
    fun v(msg: String)

    /** Output verbose message parts with the given tag. */
    fun v(tag: String, vararg msg: String)

    /** Output debug message with the backend's default tag. */
    fun d(msg: String)

    /** Output debug message parts with the given tag. */
    fun d(tag: String, vararg msg: String)

    /** Output info message with the backend's default tag. */
    fun i(msg: String)

    /** Output info message parts with the given tag. */
    fun i(tag: String, vararg msg: String)

    /** Output warning message with the backend's default tag. */
    fun w(msg: String)

    /** Output warning message parts with the given tag. */
    fun w(tag: String, vararg msg: String)

    /** Output error message with the backend's default tag. */
    fun e(msg: String)

    /** Output error message parts with the given tag. */
    fun e(tag: String, vararg msg: String)

    /** Output [obj] as pretty json with the backend's default tag; a String is taken as json text. */
    fun json(obj: Any?)

    /** Output [obj] as pretty json with the given tag; a String is taken as json text. */
    fun json(tag: String, obj: Any?)

    /** Output [msg] as pretty xml with the backend's default tag. */
    fun xml(msg: String)

    /** Output [msg] as pretty xml with the given tag. */
    fun xml(tag: String, msg: String)
}
