/*
 * Callbacks for soft keyboard show and hide transitions, each given a keyboard height.
 */
package com.bytedance.applog.devtools.ui.util

interface OnKeyboardVisibleChangeListener {
    fun onShow(keyboardHeight: Int)

    fun onHidden(keyboardHeight: Int)
}
