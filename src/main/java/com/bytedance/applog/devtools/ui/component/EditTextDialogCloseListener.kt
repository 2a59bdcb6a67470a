/*
 * Click listener that hides the given DialogView on any click.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View

class EditTextDialogCloseListener(private val dialog: DialogView): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.hide()
    }
}
