/*
 * Gets the picked menu string. Handling onDismiss is optional.
 */
package com.bytedance.applog.devtools.ui.component

interface DevToolsPopupMenuSelectListener {
    fun onSelected(item: String)
    fun onDismiss() {}
}
