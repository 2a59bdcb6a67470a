/*
 * A drop-down setting for how many of the latest events the floating view lists; the choice is
 * saved, the view is refreshed and the choice is reported.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.ui.component.FloatingView

class FloatShowEventListCountItem(
        initValue: Int,
        items: List<String>) : DropSettingsItem(
        name = "悬浮显示最新埋点数",
        value = initValue.toString(),
        list = items
) {
    override fun onDropSelect(v: String) {
        // Options must be integer strings, because toInt throws on anything else.
        DevToolsConfig.instance.setFloatingEventListSize(v.toInt())
        FloatingView.get().updateEventListSize()

        EventBuilder("settings")
                .put("floating_events_number", v)
                .send()
    }
}
