/*
 * An editor action listener that reports every IME action as handled and does nothing else.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.KeyEvent
import android.widget.TextView

object NoOpEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }
}
