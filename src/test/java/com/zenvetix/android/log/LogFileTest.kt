package com.zenvetix.android.log

import com.mivonia.JTClient.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.File

class LogFileTest : AppTest() {

    /** The app's start logs its init line through JTLog; it ends up in the log file of the app's jtAppLog folder. */
    @Test
    fun theStartsLogLineIsInTheLogFile() {
        JTLog.appenderFlushSync() // as the upload does before it lists the files
        val file = File(RuntimeEnvironment.getApplication().filesDir, "jtAppLog").listFiles()!!
            .single { it.name.startsWith(LogConfig().namePrefix + "_log_") && it.name.endsWith(".xlog") }
        assertTrue(file.readText().contains("log init success , publicField is LogPublicField(app_key=com.mivonia.JTClient"))
    }
}
