/*
 * Choice-list item for the cached log cap: a selection is applied to DevToolsConfig, persisted,
 * then reported.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.PreferenceStore

class CacheLogMaxItem(initValue: String, items: List<String>) : DropSettingsItem("缓存日志数上限", initValue, items) {

    override fun onDropSelect(v: String) {
        // Any label other than the single non-numeric one must parse as Int, or toInt throws; that
        // label becomes Integer.MAX_VALUE.
        DevToolsConfig.cacheLogMaxNum = if (v == "不限") Integer.MAX_VALUE else v.toInt()
        PreferenceStore.instance.putInt("cache_log_max_num", DevToolsConfig.cacheLogMaxNum)
        EventBuilder("settings").put("cache_log_max_num", v).send()
    }
}
