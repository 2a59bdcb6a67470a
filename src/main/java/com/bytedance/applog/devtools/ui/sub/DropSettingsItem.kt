package com.bytedance.applog.devtools.ui.sub

abstract class DropSettingsItem(label: String, defaultValue: String, val menus: List<String>) : SettingsItem(label) {

    var value: String = defaultValue

    /**
     * Overrides that do not call super leave value at its old text.
     */
    open fun onDropSelect(v: String) {
        value = v
    }
}
