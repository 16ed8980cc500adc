/*
 * Runs the library's public calls once, as an app would after init. It waits for the asynchronous
 * file write, then prints the captured logcat records and the log file's text.
 */
package com.tn.lib.logger

import com.tn.lib.logger.xlog.LoggerApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * What an app does with the library, under Robolectric: `mvn -B test -Dtest=LoggerExample`.
 * It prints what reached logcat and the log file, and asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class LoggerExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        LoggerApplication.init(app)
        Logger.i("app started")
        Logger.d("Example", "a tagged debug line")
        Logger.w("Example", "a warning for the file", writeToFile = true)
        Logger.json("Example", mapOf("user" to "ann", "age" to 7))
        Logger.xml("Example", "<user><name>ann</name></user>")
        Logger.file("Example", "the last line")
        val file = File(app.filesDir, "xlog/log")
        // Polls up to 50 times, 100 ms apart (about 5 s), for the last line, because FilePrinter
        // writes on its own thread and the file may lag behind the calls.
        for (i in 1..50) {
            if (file.exists() && "the last line" in file.readText()) break
            Thread.sleep(100)
        }
        println("== logcat")
        // ShadowLog holds every record sent to android.util.Log during the test, here printed as
        // priority, tag and message.
        ShadowLog.getLogs().forEach { println("${it.type} ${it.tag}: ${it.msg}") }
        println("== $file")
        print(file.readText())
    }
}
