/*
 * Receives request-end payloads from the event bus and hands them to the shared network log store,
 * which completes the record with the matching request id. Payloads that are not JSON objects,
 * that pass the target-app check, or that carry no request id are dropped.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONObject

object NetworkResponseSubscriber : EventBus.Subscription {
    override fun sub(value: Any?) {
        if (value is JSONObject) {
            if (DevToolsUtils.isTargetApp(value)) {
                return
            }

            val reqId = value.optString("nid")
            if (reqId.isNullOrEmpty()) {
                return
            }

            // A missing status becomes -1, which lies outside 200..299, so no body is parsed
            // unless the record has an error.
            val statusCode = value.optInt("statusCode", -1)
            val response = value.optString("responseString")
            // Only a raw ByteArray stored in the object is kept; any other value becomes null.
            val responseBytes = value.opt("responseByte") as? ByteArray
            // This time value is passed on as the request's end time; without it the current clock
            // time is used.
            val time = value.optLong("time", System.currentTimeMillis())
            val header = value.optJSONObject("header")

            NetworkLogStore.getInstance().completeRequest(
                appId = DevToolsUtils.getAppIdFromJson(value),
                reqId = reqId,
                statusCode = statusCode,
                responseString = response,
                response = responseBytes,
                responseHeader = header,
                endTime = time
            )
        }
    }
}
