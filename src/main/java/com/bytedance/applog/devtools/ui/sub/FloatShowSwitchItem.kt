/*
 * A switch that shows or hides the floating button through AppLogDevTools and reports the new
 * state as a settings event.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.EventBuilder

class FloatShowSwitchItem(initValue: Boolean) : SwitchSettingsItem(name = "悬浮显示", isChecked = initValue) {
    override fun onSwitch(v: Boolean) {
        AppLogDevTools.setFloatingButtonVisible(v)

        EventBuilder("settings")
                .put("floating_button_visible", v)
                .send()
    }
}
