package com.zenvetix.android.log

import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

class LogUploadTest : AppTest() {

    /**
     * The log files are written by the device's native xlog library, which can't load in the JVM (JTLog.init catches
     * that); so a track file of an earlier day lies where it writes them, and the main screen's start uploads it.
     */
    @Test
    fun theStartUploadsTheTrackFilesAndRemovesThem() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "jtAppTrack").apply { mkdirs() }
        val file = File(dir, LogConfig().namePrefix + "_track_20240101.xlog").apply { writeText("[I][2024-01-01 10:00:00.000][Home] click\n") }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { !file.exists() }
        val key = BackendServer.appliedLogs().single { it.endsWith("_" + file.name) }
        assertEquals("[I][2024-01-01 10:00:00.000][Home] click\n", String(BackendServer.uploadedLogs()[key]!!))
    }
}
