/*
 * Turns request-start events from the event bus into NetworkRecord entries in the shared network
 * log store. A record is built only when the payload carries an app id, a request id and a url,
 * and the url is not a log-test url. Any other event is dropped with no effect.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONObject

object DoRequestBeginSubscriber : EventBus.Subscription {
    /**
     * Points back at the object itself, so callers have a second name for the same singleton.
     */
    val instance = DoRequestBeginSubscriber

    override fun sub(obj: Any?) {
        // Non-JSON payloads and those isTargetApp accepts are ignored.
        if (obj != null && obj is JSONObject && !DevToolsUtils.isTargetApp(obj)) {
            NetworkRecord.filter.let {
                val appId = obj.optString("appId")
                val requestId = obj.optString("nid")
                val url = obj.optString("url")
                val header = obj.optJSONObject("header")
                val data = obj.optJSONObject("data")
                // Method defaults to 1 when a body is present, else 0. Any value other than 1
                // becomes GET.
                val dataAsDefault = if (data != null) 1 else 0
                val method = obj.optInt("method", dataAsDefault)

                var record: NetworkRecord? = null
                // App id, request id and url must all be non-empty. Log-test urls are dropped by
                // the filter.
                if (appId.isNotEmpty() && requestId.isNotEmpty() && url.isNotEmpty()) {
                    if (!it.isLogTestUrl(url)) {
                        // A missing time falls back to the current time.
                        val time = obj.optLong("time", System.currentTimeMillis())
                        record = NetworkRecord(appId, requestId, url, if (method == 1) RequestMethod.POST else RequestMethod.GET, header, data, time)
                    }
                }

                // Inside this block "it" is the new record, shadowing the filter. record is still
                // null, and nothing is stored, whenever a check above failed.
                record?.let {
                    NetworkLogStore.instanceHolder.get().addNetwork(it)
                }
            }
        }
    }
}
