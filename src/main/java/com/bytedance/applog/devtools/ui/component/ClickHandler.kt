/*
 * Forwards clicks on a SelectorButton to its listener, but drops them while the button is
 * disabled.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View

class ClickHandler(private val button: SelectorButton): View.OnClickListener {
    override fun onClick(_view: View?) {
        if (!button.disabled) {
            button.listener?.onClick()
        }
    }
}
