/*
 * Caches an app's event metadata rules as UTF-8 JSON text in a per-appId file under the files
 * directory, replacing any earlier content, and then records the time of the sync in preferences.
 */
package com.bytedance.applog.devtools

import android.util.Log
import org.json.JSONArray
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import kotlin.text.Charsets

object EventMetaWriter {
    fun getInstance() = this


    fun writeEventMeta(appId: String, rules: JSONArray) {
        val cacheFileName = "applog_devtools_event_meta@$appId"
        val data = rules.toString()
        val filePath = FilesDirHolder.dirPath + "/" + cacheFileName
        var stream: FileOutputStream? = null
        var writer: Writer? = null
        var bufferedWriter: BufferedWriter? = null
        // Only IOException is caught; any other exception still closes the streams but propagates
        // before the timestamp is stored.
        try {
            stream = FileOutputStream(filePath)
            writer = OutputStreamWriter(stream, Charsets.UTF_8)
            bufferedWriter = BufferedWriter(writer)
            bufferedWriter.write(data)
        } catch (e: IOException) {
            Log.e("AppLogDevTools", "cache file:$cacheFileName write failed", e)
        } finally {
            // Closed from the outermost wrapper inward; closing the buffered writer first flushes
            // its data.
            DevToolsUtils.closeQuietly(bufferedWriter)
            DevToolsUtils.closeQuietly(writer)
            DevToolsUtils.closeQuietly(stream)
        }
        // the sync timestamp is recorded even when the write failed
        PreferenceStore.instance.put("applog_devtools_event_meta_ts@$appId",
                System.currentTimeMillis())
    }

}
