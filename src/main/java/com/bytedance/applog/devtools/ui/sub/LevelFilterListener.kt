/*
 * Turns a level menu label into its id through LogViewer.levelMap, using -1 (no filter) for
 * unknown labels, then refreshes the store.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.DevToolsLogStore

class LevelFilterListener: ((String) -> Unit) {
    companion object {
        val instance = LevelFilterListener()
    }
    override fun invoke(item: String) {
        val store = DevToolsLogStore.holder.get()
        store.levelFilter = LogViewer.levelMap[item] ?: -1
        store.refresh()
    }
}
