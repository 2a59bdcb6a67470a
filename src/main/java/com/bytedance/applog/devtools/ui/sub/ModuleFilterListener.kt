/*
 * Turns a module menu label into its id through LogViewer.moduleMap, using -1 (no filter) for
 * unknown labels, then refreshes the store.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsLogStore

class ModuleFilterListener: ((String) -> Unit) {
    companion object {
        val instance = ModuleFilterListener()
    }
    override fun invoke(item: String) {
        val store = DevToolsLogStore.holder.get()
        store.moduleFilter = LogViewer.moduleMap[item] ?: -1
        store.refresh()
    }
}
