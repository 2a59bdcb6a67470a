/*
 * Keeps a bounded list of captured network requests and publishes a filtered, sorted copy through
 * LiveData. Records enter through addNetwork and are later completed by request id in
 * completeRequest, which parses the response body. Each change republishes the list through
 * updateLiveData. For app-log upload responses, the parsed body is also read for blocklist,
 * log-back and priority settings, which are posted to the app's session. The filter and sort
 * fields are shared state read at publish time, and one instance is shared through the
 * synchronized getInstance.
 */
package com.bytedance.applog.devtools

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.applog.devtools.ui.component.SortDirection
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class NetworkLogStore {
    /**
     * Holds the stored records in insertion order, oldest first; iteration reads a snapshot, so
     * publishing can run while writers add.
     */
    private val originNetworks = CopyOnWriteArrayList<NetworkRecord>()
    val networksLiveData = MutableLiveData<List<NetworkRecord>>()

    /**
     * Filter and sort fields take effect only on the next updateLiveData call; setting them
     * publishes nothing.
     */
    var pathFilter = ""
    var methodFilter = RequestMethod.ALL
    var sortDirection = SortDirection.DESC
    var keywordFilter = ""
    var appIdFilter = ""

    @Synchronized
    fun addNetwork(net: NetworkRecord) {
        originNetworks.add(net)
        val foldLimit = DevToolsConfig.cacheLogMaxNum
        // Drops entries from the head, oldest first, until the size fits the limit; with a limit
        // of 3, adding a fourth record removes the first one.
        while (originNetworks.size > foldLimit) {
            originNetworks.removeAt(0)
        }
        updateLiveData()
    }

    /**
     * Returns true when the record must be hidden. Keyword and path both match anywhere in the
     * URL, ignoring case, and an empty filter or RequestMethod.ALL lets every record through that
     * check.
     */
    private fun shouldFilter(holder: NetworkRecord): Boolean {
        if (appIdFilter.isNotEmpty() && holder.appId != appIdFilter) {
            return true
        }

        if (keywordFilter.isNotEmpty() && !holder.url.contains(keywordFilter, true)) {
            return true
        }

        if (pathFilter.isNotEmpty() && !holder.url.contains(pathFilter, true)) {
            return true
        }

        return methodFilter != RequestMethod.ALL && holder.method != methodFilter
    }

    private fun postAppConfig(
        appId: String,
        holder: NetworkRecord
    ) {
        // Only app-log upload responses with a parsed body are inspected, and the map is posted
        // even when none of the keys are present.
        if (holder.url.contains("/service/2/app_log/")) {
            holder.responseBody?.let {
                val metaMap = JSONObject()

                if (it.has("blocklist")) {
                    val blocklist = it.optJSONObject("blocklist")!!
                    val v1 = blocklist.optJSONArray("v1")
                    val v3 = blocklist.optJSONArray("v3")

                    // A missing or empty array is left out of the map.
                    if (v1?.length() ?: 0 > 0) {
                        metaMap.put("禁用V1事件", v1)
                    }
                    if (v3?.length() ?: 0 > 0) {
                        metaMap.put("禁用V3事件", v3)
                    }
                }

                if (it.has("log_back")) {
                    val logBack = it.optJSONObject("log_back")
                    metaMap.put("log_back", logBack)
                }

                if (it.has("priority_list")) {
                    val priorityList = it.optJSONObject("priority_list")
                    metaMap.put("分级配置", priorityList)
                }

                val session = AppSession.getSession(appId)
                session.eventMetaLiveData.postValue(metaMap)
            }
        }
    }

    @Synchronized
    fun completeRequest(
        appId: String,
        reqId: String,
        statusCode: Int,
        responseString: String?,
        response: ByteArray?,
        responseHeader: JSONObject?,
        endTime: Long
    ) {
        // Only the first record with this id is updated; an unknown id changes nothing and
        // publishes nothing.
        originNetworks.find { it.requestId == reqId }?.let {
            it.statusCode = statusCode
            it.endTime = endTime
            it.responseHeader = responseHeader
            it.state = RequestState.COMPLETED

            if (it.hasError) {
                it.errorMessage = responseString ?: "未知错误"
            } else if (it.statusCode in 200..299) {
                try {
                    // Text takes priority over raw bytes. If the request body carries key and iv,
                    // the bytes are AES-decrypted and then gunzipped, and a failed decrypt yields
                    // a null body. A parse error is logged and leaves responseBody unchanged.
                    it.responseBody = when {
                        !responseString.isNullOrEmpty() -> {
                            JSONObject(responseString)
                        }
                        response != null -> {
                            if (it.body?.has("key") == true &&
                                it.body.has("iv")) {
                                val key = it.body.optString("key")
                                val iv = it.body.optString("iv")
                                val gzipBytes = DevToolsUtils.decryptAes(response, key, iv)
                                if (gzipBytes != null) {
                                    JSONObject(DevToolsUtils.gunzipToString(gzipBytes))
                                } else null
                            } else {
                                JSONObject(String(response))
                            }
                        }
                        else -> {
                            null
                        }
                    }
                } catch (t: Throwable) {
                    Log.e("AppLogDevTools", "runSafe error", t)
                }
            }

            updateLiveData()
            // Runs after the body has been set, because postAppConfig reads responseBody.
            postAppConfig(appId, it)
        }
    }

    fun updateLiveData() {
        // Sorts by timestamp in ascending order and then reverses for DESC, so by default the
        // newest records come first.
        this.originNetworks
            .filter { !shouldFilter(it) }
            .sortedBy { it.timestamp }
            .let {
                if (sortDirection == SortDirection.DESC) {
                    it.reversed()
                } else {
                    it
                }
            }
            .let {
                networksLiveData.postValue(it)
            }
    }

    val networks get() = originNetworks

    companion object InstanceHolder {
        private var instance: NetworkLogStore? = null
        val instanceHolder get() = this

        fun get() = getInstance()

        @Synchronized
        fun getInstance(): NetworkLogStore {
            if (instance == null) {
                instance = NetworkLogStore()
            }
            return instance!!
        }
    }
}
