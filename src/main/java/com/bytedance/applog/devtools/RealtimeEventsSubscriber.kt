/*
 * Receives AppLog config-change payloads. For an app that isTargetApp rejects, it replaces that
 * session's realtime event names with the list from the config. It then posts the whole config to
 * the session's LiveData.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 实时事件订阅者
 * 监听AppLog的配置变更，提取"实时埋点事件"配置并应用到当前会话
 */
object RealtimeEventsSubscriber : EventBus.Subscription {
    override fun sub(p: Any?) {
        val json = p as? JSONObject ?: return

        if (DevToolsUtils.isTargetApp(json)) {
            return
        }

        // 1. 从配置变更事件中获取config对象
        val config = json.optJSONObject("config")
        // A missing or empty config stops here, so nothing is posted.
        if (config == null || config?.length() == 0) {
            return
        }

        val appId = DevToolsUtils.getAppIdFromJson(json)
        val session = AppSession.getOrCreate(appId)

        // 2. 尝试获取"实时埋点事件"或"Realtime Events"字段
        var realtimeEventsStr = config.optString("实时埋点事件")
        if (realtimeEventsStr.isNullOrEmpty()) {
            realtimeEventsStr = config.optString("Realtime Events")
        }

        if (!realtimeEventsStr.isNullOrEmpty()) {
            try {
                // The list is parsed before anything is cleared, so malformed JSON leaves the old
                // names as they were. Empty entries are dropped.
                val array = JSONArray(realtimeEventsStr)
                val newNames = mutableListOf<String>()
                for (i in 0 until array.length()) {
                    val name = array.optString(i)
                    if (name.isNotEmpty()) {
                        newNames.add(name)
                    }
                }
                // A valid but empty array clears every name.
                session.eventNames.clear()
                session.eventNames.addAll(newNames)
            } catch (e: Throwable) {
            }
        }

        // 3. 发布配置
        AppSession.getOrCreate(DevToolsUtils.getAppIdFromJson(json)).configLiveData.postValue(config)
    }
}
