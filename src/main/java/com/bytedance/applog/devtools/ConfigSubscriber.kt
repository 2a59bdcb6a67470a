/*
 * Handles app-info messages from the EventBus. For each JSONObject message that
 * DevToolsUtils.isTargetApp rejects, it registers the app in AppSession, publishes its config and
 * marks it initialized. It then loads event metadata on a background thread, first from a per-app
 * cache file in the files directory, which is valid only while its stored timestamp is under seven
 * days old. Otherwise it loads from AccountKeyStore and writes that result back through
 * EventMetaWriter. The array is posted to the app's LiveData only when it is non-empty.
 */
package com.bytedance.applog.devtools

import android.util.Log
import com.bytedance.applog.log.EventBus
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConfigSubscriber : EventBus.Subscription {

    companion object {
        val instance = ConfigSubscriber()
    }

    override fun sub(msg: Any?) {
        if (msg is JSONObject && !DevToolsUtils.isTargetApp(msg)) {
            val appId = DevToolsUtils.getAppIdFromJson(msg)
            val channel = msg.optString("channel", "--")
            // 插入app
            AppSession.register(appId, channel)
            // 获取config
            val app = AppSession.getOrCreate(appId)
            app.initState.postValue("正在初始化...")
            // Only a JSONObject under "config" replaces configJson; otherwise the previous config
            // is kept and nothing is posted.
            msg.optJSONObject("config")?.apply {
                app.configJson = this
                app.remoteConfig.postValue(this)
            }
            PreferenceStore.getInstance().markInitialized(appId)

            // The whole load runs on a new thread after a 3-second pause, so sub returns without
            // waiting for file or store access.
            thread {
                Thread.sleep(3000)

                val eventMetaWriter = EventMetaWriter.getInstance()
                val eventMetaFileName = "applog_devtools_event_meta@$appId"
                val file = File("${FilesDirHolder.getFilesDirPath()}/${eventMetaFileName}")
                var fis: FileInputStream? = null
                var br: BufferedReader? = null
                var dataString: String = ""
                if (file.exists()) {
                    try {
                        fis = FileInputStream(file)
                        br = BufferedReader(InputStreamReader(fis))
                        // Only the first line is read, so the cache must hold the whole JSON array
                        // on one line; an empty file yields "".
                        dataString = br.readLine() ?: ""
                    } catch (e: IOException) {
                        Log.e("AppLogDevTools", "cache file:$eventMetaFileName read failed", e)
                    } finally {
                        DevToolsUtils.closeQuietly(br)
                        DevToolsUtils.closeQuietly(fis)
                    }
                } else {
                    Log.e("AppLogDevTools", "cache file:$eventMetaFileName is not exists")
                }
                var eventMeta: JSONArray? = null
                if (dataString.isNotEmpty()) {
                    // Seven days in milliseconds is 604,800,000, which still fits in Int.
                    val expiredTime = 1000 * 60 * 60 * 24 * 7
                    val currentTime = System.currentTimeMillis()
                    val updateTime = PreferenceStore.getInstance()
                        .getLong("applog_devtools_event_meta_ts@$appId", 0)
                    // A missing timestamp reads as 0, so currentTime - 0 exceeds the limit and the
                    // cache file is deleted without being parsed.
                    if (currentTime - updateTime > expiredTime) {
                        if (file.exists()) {
                            file.delete()
                        }
                    } else {
                        try {
                            // A parse failure leaves eventMeta null, which sends control to the
                            // AccountKeyStore fallback below.
                            eventMeta = JSONArray(dataString)
                        } catch (e: JSONException) {
                            //do nothing
                        }
                    }
                }
                if ((eventMeta == null || eventMeta.length() <= 0)) {
                    eventMeta = AccountKeyStore.getInstance()
                        .getEventMeta(appId, false)
                    if (eventMeta.length() > 0) {
                        eventMetaWriter.writeEventMeta(appId, eventMeta)
                    } else {
                        eventMeta = JSONArray();
                    }
                }
                if (eventMeta.length() > 0) {
                    // postValue is used because this runs on a background thread, not the main
                    // thread.
                    AppSession.getOrCreate(appId).eventMetaListLiveData.postValue(eventMeta)
                }
            }
        }
    }
}
