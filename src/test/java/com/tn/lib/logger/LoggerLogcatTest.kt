package com.tn.lib.logger

import android.util.Log
import com.tn.lib.logger.xlog.LogType
import com.tn.lib.logger.xlog.LoggerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Logger's logcat jobs, with TYPE_LOGCAT chosen at init.
 */
@RunWith(RobolectricTestRunner::class)
class LoggerLogcatTest {
    @Before
    fun init() {
        LoggerApplication.init(RuntimeEnvironment.getApplication(), LogType.TYPE_LOGCAT)
    }

    /**
     * Reduces each captured record to its priority and message, in the order they were logged.
     */
    private fun logcat(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    /**
     * The tag NetworkRepositoryManager becomes MG_NetworkRepositoryMan, 3 prefix characters plus
     * 20 kept, 23 in all. Each level keeps its own priority.
     */
    @Test
    fun logsEachLevelUnderPrefixedTagCutTo23() {
        Logger.v("NetworkRepositoryManager", "v")
        Logger.d("NetworkRepositoryManager", "d")
        Logger.i("NetworkRepositoryManager", "i")
        Logger.w("NetworkRepositoryManager", "w")
        Logger.e("NetworkRepositoryManager", "e")
        Logger.i("plain")
        assertEquals(
            listOf(Log.VERBOSE to "v", Log.DEBUG to "d", Log.INFO to "i", Log.WARN to "w", Log.ERROR to "e"),
            logcat("MG_NetworkRepositoryMan"),
        )
        // The untagged call goes out under the bare prefix and is not mixed into the tagged list.
        assertEquals(listOf(Log.INFO to "plain"), logcat("MG_"))
    }

    /**
     * With the tag loggable at DEBUG, the tagged v, d and i calls reach logcat at WARN and e stays
     * ERROR. Under TYPE_LOGCAT the writeToFile calls also appear. The untagged d keeps DEBUG even
     * though its tag is loggable too.
     */
    @Test
    fun loggableTagRaisesTaggedIvdToWarnButNotUntagged() {
        ShadowLog.setLoggable("MG_net", Log.DEBUG)
        ShadowLog.setLoggable("MG_", Log.DEBUG)
        Logger.v("net", "v")
        Logger.d("net", "d", writeToFile = true)
        Logger.i("net", "i")
        Logger.e("net", "e", writeToFile = true)
        Logger.d("plain")
        assertEquals(listOf(Log.WARN to "v", Log.WARN to "d", Log.WARN to "i", Log.ERROR to "e"), logcat("MG_net"))
        assertEquals(listOf(Log.DEBUG to "plain"), logcat("MG_"))
    }

    @Test
    fun throwableStackTraceFollowsMessage() {
        // The throwable's stack trace follows the message after a newline, in the same record.
        Logger.e("net", "boom", IllegalStateException("bad"))
        val msg = ShadowLog.getLogsForTag("MG_net").single().msg
        assertTrue(msg, msg.startsWith("boom\njava.lang.IllegalStateException: bad\n\tat "))
    }

    @Test
    fun jsonAndXmlGoPrettyToLogcat() {
        Logger.json("net", mapOf("a" to 1))
        Logger.xml("net", "<a><b/></a>")
        // Destructuring expects the json record first and the xml second, in call order.
        val (json, xml) = logcat("MG_net")
        assertEquals(Log.DEBUG to "{\n    \"a\": 1\n}", json)
        assertEquals(Log.DEBUG, xml.first)
        // The xml is pretty-printed with a four-space indent for nested elements, always at debug
        // priority.
        assertTrue(xml.second, xml.second.contains("<a>\n    <b/>"))
    }
}
