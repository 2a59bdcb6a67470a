/*
 * Base class for choice-list settings; the default onDropSelect just records the selection in
 * value.
 */
package com.bytedance.applog.devtools.ui.sub

abstract class DropSettingsItem(name: String, value: String, list: List<String>) : SettingsItem(name) {
    val menus = list

    var value: String = value

    open fun onDropSelect(v: String) {
        value = v
    }
}
