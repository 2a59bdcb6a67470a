/*
 * Routes AB config events from the event bus to the experiment view model of the app named in the
 * payload, skipping non-JSON values and payloads that isTargetApp accepts.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus
import org.json.JSONObject

/**
 * 配置变更订阅者
 * 负责监听配置变更事件，并将配置数据分发到对应的ViewModel
 */
object AbConfigSubscriber : EventBus.Subscription {


    /**
     * 处理配置变更事件
     * @param p 事件参数，预期为包含配置信息的JSONObject
     */
    override fun sub(p: Any?) {
        if (p is JSONObject) {
            // Configs for which isTargetApp returns true are skipped.
            if (DevToolsUtils.isTargetApp(p)) {
                return
            }
            var config = p.optJSONObject("config")
            val appId = DevToolsUtils.getAppIdFromJson(p)

            // A payload without a config object still reaches the view model, as an empty
            // JSONObject.
            ExperimentViewModel.provider.getInstance(appId)
                .updateAbData(config ?: JSONObject())
        }
    }
}
