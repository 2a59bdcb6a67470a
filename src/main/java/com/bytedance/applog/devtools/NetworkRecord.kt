/*
 * Holds one captured network request and, as it completes, its status code, response and state.
 * Many getters expose the same values under other names. Success means a status code in 200..299,
 * so a record still at its initial 0 counts as failed. A shared RequestUrlFilter decides from
 * DevToolsConfig whether log-test URLs are skipped.
 */
package com.bytedance.applog.devtools

import org.json.JSONObject
import java.text.SimpleDateFormat

class NetworkRecord(
    val appId: String,
    val id: String,
    val url: String,
    val method: RequestMethod,
    val header: JSONObject?,
    val data: JSONObject?,
    val time: Long
) {

    val dateFormat: ThreadLocal<SimpleDateFormat> = DateFormatThreadLocal()
    var lastSentTime = 0L

    /**
     * This is the character length of the JSON text, or 0 without a body. It is computed once, so
     * later changes to data do not update it.
     */
    var dataLength: Int = data?.toString()?.length ?: 0

    var statusCode: Int = 0
    var response: JSONObject? = null
    var responseJson: JSONObject? = null
    var responseText: String? = null
    var state: RequestState? = RequestState.REQUESTING

    val isFailed: Boolean
        get() {
            return statusCode !in 200..299
        }

    // Names the list, detail and store use for the same request data
    val body: JSONObject? = data
    val requestId get() = id
    val nid get() = id
    val requestHeaders get() = header
    val requestDataSize get() = dataLength.toLong()
    val timestamp get() = time
    val startTime get() = time
    var endTime = 0L
    var responseHeader: JSONObject? = null
    val responseHeaders get() = responseHeader
    /**
     * Delegates to responseJson, so a write through either name changes both.
     */
    var responseBody by ::responseJson
    var errorMessage: String? = null
    val hasError get() = isFailed
    val isError get() = hasError
    val isSuccess get() = !isFailed

    companion object {
        val filter = RequestUrlFilter()
    }

    class RequestUrlFilter {

        // Log-test requests are skipped unless caching them is enabled
        fun isLogTestUrl(url: String): Boolean {
            return url.contains("/service/2/app_log_test/") && !DevToolsConfig.cacheApplogTestRequestEnable
        }

    }
}
