/*
 * A drop-down setting for the floating button's background alpha; it saves the choice, applies it
 * to the floating view and reports it.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.ui.component.FloatingView

/**
 * Initial values below 0.1 or at 1 and above show as opaque; for example, 0.5 shows as "50%".
 */
class FloatShowBgAlphaItem(initValue: Float) : DropSettingsItem(
        name = "悬浮按钮透明度",
        value = if (initValue >= 1.0f || initValue < 0.1f) "不透明"
        else "${(initValue * 100).toInt()}%",
        list = listOf("不透明", "10%", "20%", "30%", "40%", "50%", "60%", "70%", "80%", "90%")
) {
    override fun onDropSelect(v: String) {
        // Each option maps to a fraction: "50%" gives 0.5 and "不透明" gives 1.0.
        val value = when (v) {
            "不透明" -> 100
            else -> v.replace("%", "").toInt()
        } / 100f

        DevToolsConfig.instance.setFloatingEventBgAlpha(value)
        FloatingView.get().setBgAlpha(value)

        EventBuilder("settings")
                .put("floating_bg_alpha", v)
                .send()
    }
}
