package com.zenvetix.android.log

import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class LogUploadTest : AppTest() {

    /**
     * A track file of yesterday (kept by the start's cleanup of files older than cacheDays) lies where the xlog stand-in
     * writes them, and the main screen's start uploads it.
     */
    @Test
    fun theStartUploadsTheTrackFilesAndRemovesThem() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "jtAppTrack").apply { mkdirs() }
        // Named prefix_track_ with yesterday's day as yyyyMMdd, and one line of content.
        val file = File(dir, LogConfig().namePrefix + "_track_" + SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time) + ".xlog").apply { writeText("[I][2024-01-01 10:00:00.000][Home] click\n") }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The file is removed only after its upload.
        waitUntil { !file.exists() }
        // The upload's key ends with "_" and the file's name.
        val key = BackendServer.appliedLogs().single { it.endsWith("_" + file.name) }
        assertEquals("[I][2024-01-01 10:00:00.000][Home] click\n", String(BackendServer.uploadedLogs()[key]!!))
    }
}
