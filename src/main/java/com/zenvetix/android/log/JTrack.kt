/*
 * Records events to a separate xlog instance under filesDir/jtAppTrack, sharing JTLog's level,
 * console setting and cache window. JTLog.init starts it, and until then instance is null, so
 * onEvent does nothing. upload reuses JTLog's file selection on this directory.
 */
package com.zenvetix.android.log

import android.app.Application
import android.content.Context
import com.tencent.mars.xlog.Xlog
import java.io.File

object JTrack {
    private val TAG = JTrack::class.java.simpleName
    private const val DIRECTORY_NAME = "jtAppTrack"

    private var instance: LogInstance? = null

    @JvmStatic
    fun init(application: Application,config:LogConfig) {
        val filePath = application.filesDir.absolutePath + File.separator + DIRECTORY_NAME
        instance = LogInstance(
        Xlog(),
            config.level,
            0,
            "",
            filePath,
            config.namePrefix + "_track",
            config.cacheDays
        )
        instance?.setConsoleLogOpen(config.consoleLogOpen)
        instance?.i(JTLog.extra,TAG,"track init success")
        val dir = File(filePath)
        JTLog.deleteFiles(dir, config.cacheDays, config.namePrefix + "_track")
    }

    @JvmStatic
    fun onEvent(tag: String, content: String?) {
        onEvent(tag, content, false)
    }

    @JvmStatic
    fun onEvent(tag: String, content: String?, isLog:Boolean) {
        instance?.i(JTLog.extra,tag, content)
        // Flushed synchronously on each event, so the record is on disk before onEvent returns.
        instance?.appenderFlushSync()
        if(isLog) {
            JTLog.i(tag, content)
        }
    }

    @JvmStatic
    fun upload(context: Context, date:String? = null, isShowTips: Boolean = false, isFilterToday:Boolean = true, isDecodeLog:Boolean = true) {
        JTLog.upload(context,date, isShowTips,isFilterToday,isDecodeLog, DIRECTORY_NAME)
    }

}
