/*
 * Console item that forwards its click to a listener given at construction or replaced later; with
 * no listener a click does nothing.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View

open class ClickConsoleItem(val i: Int, val t: String, private var onClickListener: View.OnClickListener? = null): ConsoleItem(i, t) {
    override fun onClick(view: View) {
        onClickListener?.onClick(view)
    }

    fun setOnClickListener(onClickListener: View.OnClickListener) {
        this.onClickListener = onClickListener
    }
}
