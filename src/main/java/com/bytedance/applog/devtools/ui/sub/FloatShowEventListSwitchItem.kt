/*
 * A switch that shows or hides the floating list of latest events. It stores the state as 1 or 0
 * in DevToolsConfig and in preferences, then refreshes the view and reports the choice.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.ui.component.FloatingView

class FloatShowEventListSwitchItem(initValue: Boolean) : SwitchSettingsItem(
        name = "悬浮显示最新埋点",
        isChecked = initValue
) {
    override fun onSwitch(v: Boolean) {
        DevToolsConfig.floatingEventListVisible = if (v) 1 else 0
        // The in-memory value is set first, so the stored value matches it.
        PreferenceStore.instance.putInt("floating_event_list_visible", DevToolsConfig.floatingEventListVisible)

        FloatingView.get().updateEventListVisible()

        EventBuilder("settings")
                .put("floating_events_visible", v)
                .send()
    }
}
