/*
 * Forwards upload-id events to the shared DevToolsEvents processor, keyed by the app id in the
 * payload. Unlike the sibling subscribers, it makes no isTargetApp check.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONObject

object EventUploadIdSubscriber : EventBus.Subscription {
    val instance = EventUploadIdSubscriber

    override fun sub(arg: Any?) {
        if (arg is JSONObject) {
            // Events that are not JSONObject are ignored. A missing app id key yields an empty
            // appId.
            val appId = arg.optString("\$\$APP_ID")
            DevToolsEvents.processor.updateUploadStatus(appId, arg)
        }
    }
}
