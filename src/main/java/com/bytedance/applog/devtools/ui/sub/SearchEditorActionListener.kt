/*
 * Returning true marks every editor action on the search box as handled, so its default handling
 * never runs.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorActionListener: TextView.OnEditorActionListener {
    companion object {
        val instance = SearchEditorActionListener()
    }
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }
}
