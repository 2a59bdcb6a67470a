/*
 * Switch item that passes each toggle to AppLog.setDevToolsEnable and then sends a settings
 * tracking event carrying the value.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.AppLog
import com.bytedance.applog.devtools.EventBuilder

class EnableDevToolsSwitchItem(initValue: Boolean) : SwitchSettingsItem("DevTools 数据同步开关", initValue) {

    override fun onSwitch(v: Boolean) {
        AppLog.setDevToolsEnable(v)
        //埋点
        EventBuilder("settings").put("devtools_data_sync", v).send()
    }
}
