/*
 * Click listener that hides the given DialogView on any click.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View

class EventJsonDialogCloseListener(private val dialog: DialogView): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.hide()
    }
}
