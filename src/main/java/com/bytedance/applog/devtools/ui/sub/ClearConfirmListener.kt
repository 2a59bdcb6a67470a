/*
 * Confirm action of the clear-log dialog: empties the shared store's log list in place, then calls
 * refresh on that store.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.DevToolsLogStore

class ClearConfirmListener : View.OnClickListener {
    companion object {
        val instance = ClearConfirmListener()
    }
    override fun onClick(view: View?) {
        val store = DevToolsLogStore.holder.get()
        store.logs.clear()
        store.refresh()
    }
}
