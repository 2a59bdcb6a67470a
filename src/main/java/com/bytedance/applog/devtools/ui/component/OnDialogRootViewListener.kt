/*
 * Callbacks a dialog root view reports for show, dismiss and back-key press, the last returning a
 * Boolean result.
 */
package com.bytedance.applog.devtools.ui.component

interface OnDialogRootViewListener {
    fun onShow()
    fun onDismiss()
    fun onBackPressed(): Boolean
}
