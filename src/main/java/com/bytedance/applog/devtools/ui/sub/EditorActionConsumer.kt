package com.bytedance.applog.devtools.ui.sub

import android.view.KeyEvent
import android.widget.TextView

// Swallows every editor action of the keyword input
object EditorActionConsumer : TextView.OnEditorActionListener {
    /**
     * Returning true marks every action as handled, so the keyboard's action key does nothing.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }
}
