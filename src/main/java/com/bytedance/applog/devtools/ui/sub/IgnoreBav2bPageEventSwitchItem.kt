/*
 * A switch that hides or shows EVENT_V3 events named bav2b_page and bav2b_click in the event log.
 * It saves the choice, adds or removes the two ignore rules, and reports the choice.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.PreferenceStore

class IgnoreBav2bPageEventSwitchItem(initValue: Boolean) : SwitchSettingsItem(name = "不显示全埋点事件", isChecked = initValue) {
    override fun onSwitch(v: Boolean) {
        // The preference is written first, under the same key that the reported event uses.
        PreferenceStore.instance.putBoolean("ignore_bav_event_switch", v)

        if (v) {
            // These rules have the same arguments as the ones removed when the switch is turned
            // off.
            EventLogViewModel.holder.get().addIgnoredEvent(FilterRule("EVENT_V3", "", "bav2b_page"))
            EventLogViewModel.holder.get().addIgnoredEvent(FilterRule("EVENT_V3", "", "bav2b_click"))
        } else {
            EventLogViewModel.holder.get().removeIgnoredEvent(FilterRule("EVENT_V3", "", "bav2b_page"))
            EventLogViewModel.holder.get().removeIgnoredEvent(FilterRule("EVENT_V3", "", "bav2b_click"))
        }

        EventBuilder("settings")
                .put("ignore_bav_event_switch", v)
                .send()
    }
}
