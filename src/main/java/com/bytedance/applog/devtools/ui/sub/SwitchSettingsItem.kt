/*
 * Settings entry that holds a boolean switch state; a null initial flag counts as off.
 */
package com.bytedance.applog.devtools.ui.sub

abstract class SwitchSettingsItem(name: String, isChecked: Boolean? = false) : SettingsItem(name) {

    var value: Boolean = isChecked == true

    open fun onSwitch(v: Boolean) {
        value = v
    }
}
