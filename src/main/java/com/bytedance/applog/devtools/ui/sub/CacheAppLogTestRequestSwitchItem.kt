/*
 * Switch settings item that, on each toggle, sets the DevToolsConfig flag, persists it under its
 * preference key and sends a settings tracking event with the new value.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.PreferenceStore

class CacheAppLogTestRequestSwitchItem(initValue: Boolean) : SwitchSettingsItem("监听ET验证请求", initValue) {

    override fun onSwitch(v: Boolean) {
        DevToolsConfig.cacheApplogTestRequestEnable = v
        PreferenceStore.instance.putBoolean("cache_applog_test_request_enable", v)
        EventBuilder("settings").put("cache_applog_test_request_switch", v).send()
    }
}
