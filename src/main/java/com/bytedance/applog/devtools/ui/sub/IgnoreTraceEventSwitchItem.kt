/*
 * A switch that hides or shows TRACE events named applog_trace in the event log. It saves the
 * choice, adds or removes one ignore rule, and reports the choice.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.FilterRule
import com.bytedance.applog.devtools.PreferenceStore

class IgnoreTraceEventSwitchItem(initValue: Boolean) : SwitchSettingsItem(name = "不显示监控事件", isChecked = initValue) {
    override fun onSwitch(v: Boolean) {
        PreferenceStore.instance.putBoolean("ignore_trace_event_switch", v)

        if (v) {
            // This rule has the same arguments as the one removed when the switch is turned off.
            EventLogViewModel.holder.get().addIgnoredEvent(FilterRule("TRACE", "", "applog_trace"))
        } else {
            EventLogViewModel.holder.get().removeIgnoredEvent(FilterRule("TRACE", "", "applog_trace"))
        }

        EventBuilder("settings")
                .put("ignore_trace_event_switch", v)
                .send()
    }
}
