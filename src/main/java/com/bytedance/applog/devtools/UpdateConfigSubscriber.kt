/*
 * Merges remote config updates into the configJson of the app's AppSession record and republishes
 * it through remoteConfig. getOrCreate is called before the config is checked, so a payload
 * without a config object still creates the record.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONObject

internal object UpdateConfigSubscriber : EventBus.Subscription {
    override fun sub(data: Any?) {
        // Only JSON payloads are handled, and those for the target app are ignored here.
        if (data is JSONObject) {
            if (DevToolsUtils.isTargetApp(data)) {
                return
            }
            val appId = DevToolsUtils.getAppIdFromJson(data)
            val appRecord = AppSession.getOrCreate(appId)
            val config = data.optJSONObject("config")
            // Keys are merged into the existing configJson, so a key sent again overwrites its old
            // value and other keys are kept.
            if (config != null) {
                val keys = config.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A nested object or array replaces the old entry whole, because only
                    // top-level keys are merged.
                    appRecord.configJson.put(key, config.opt(key))
                }
                // Posts the same merged object, not a copy.
                appRecord.remoteConfig.postValue(appRecord.configJson)
            }
        }
    }
}
