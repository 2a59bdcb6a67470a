package com.bytedance.applog.devtools.ui.sub

abstract class SwitchSettingsItem(label: String, defaultValue: Boolean? = false) : SettingsItem(label) {

    /**
     * A null default counts as off, the same as false.
     */
    var value: Boolean = defaultValue == true

    open fun onSwitch(v: Boolean) {
        value = v
    }
}
