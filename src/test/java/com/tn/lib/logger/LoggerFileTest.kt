/*
 * Checks what reaches filesDir/xlog/log under the default type. A file line reads as level letter,
 * prefixed tag and message between bars. writeToFile lines stay out of logcat unless their tag is
 * loggable, and json and xml arrive pretty-printed at debug level.
 */
package com.tn.lib.logger

import android.util.Log
import com.tn.lib.logger.xlog.LoggerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Logger's log file jobs, with the default TYPE_XLOG chosen at init.
 */
@RunWith(RobolectricTestRunner::class)
class LoggerFileTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        // Runs before each test, so every test starts with XLog set to this app's folder and the
        // type reset to TYPE_XLOG.
        LoggerApplication.init(context)
    }

    /** Waits, at most 5 s, for the log file to hold [text], as FilePrinter writes on its own thread. */
    private fun logFileWith(text: String): String {
        val file = File(context.filesDir, "xlog/log")
        repeat(50) {
            if (file.exists() && text in file.readText()) return file.readText()
            Thread.sleep(100)
        }
        // fail throws, but Kotlin types it as returning normally, so the empty return is still
        // needed.
        fail("no \"$text\" in $file")
        return ""
    }

    @Test
    fun fileWritesTaggedLine() {
        Logger.file("NetworkRepositoryManager", "hello")
        // Logger.file writes at info level. The tag gets the prefix and is cut to 23 characters:
        // "MG_" plus the first 20 characters of NetworkRepositoryManager.
        logFileWith("|I|MG_NetworkRepositoryMan|hello\n")
    }

    @Test
    fun writeToFileReachesFileAtItsLevelNotLogcat() {
        Logger.w("net", "warned", writeToFile = true)
        Logger.e("failed", writeToFile = true)
        logFileWith("|W|MG_net|warned\n")
        // An untagged call leaves only the prefix "MG_" as its tag.
        logFileWith("|E|MG_|failed\n")
        // With neither tag loggable, lines sent with writeToFile reach the file and nothing
        // reaches logcat.
        assertEquals(listOf<Any>(), ShadowLog.getLogsForTag("MG_net") + ShadowLog.getLogsForTag("MG_"))
    }

    @Test
    fun loggableTagKeepsWriteToFileInLogcat() {
        // Makes Log.isLoggable true at DEBUG and above for this tag, so the writeToFile warning
        // must also show in logcat at its own WARN level.
        ShadowLog.setLoggable("MG_net", Log.DEBUG)
        Logger.w("net", "kept", writeToFile = true)
        assertEquals(listOf(Log.WARN to "kept"), ShadowLog.getLogsForTag("MG_net").map { it.type to it.msg })
    }

    @Test
    fun jsonAndXmlReachFilePretty() {
        Logger.json("net", mapOf("a" to 1))
        Logger.xml("<a><b/></a>")
        // The json is indented four spaces and written at debug under the prefixed tag.
        logFileWith("|D|MG_net|{\n    \"a\": 1\n}\n")
        assertTrue(logFileWith("<b/>").contains("|D|MG_|"))
    }
}
