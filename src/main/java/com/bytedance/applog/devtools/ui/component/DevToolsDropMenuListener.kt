/*
 * Callback that DevToolsDropMenu invokes with the text of the selected item.
 */
package com.bytedance.applog.devtools.ui.component

interface DevToolsDropMenuListener {
    fun onSelectMenuItem(item: String)
}
