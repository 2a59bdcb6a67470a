/*
 * Full-screen overlay layout for the dialog. It turns window attach into listener.onShow() and
 * detach into listener.onDismiss(). A back-key release goes to listener.onBackPressed(), and the
 * event is consumed when that returns true. At construction the view makes itself focusable,
 * including in touch mode, and requests focus so it can receive key events.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout

class DialogRootView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    @JvmField
    var listener: OnDialogRootViewListener? = null

    init {
        setFocusableInTouchMode(true)
        setFocusable(true)
        requestFocus()
    }

    override fun onDetachedFromWindow() {
        // Notifies the listener before the superclass detaches the view.
        if (listener != null) {
            listener!!.onDismiss()
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Notified after super, so the view is already attached when onShow binds content.
        if (listener != null) {
            listener!!.onShow()
        }
    }

    // support onBackPress in boxRoot
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Action 1 is KeyEvent.ACTION_UP, so only the back-key release is offered to the listener,
        // and only while attached. Down events and unconsumed releases fall through to the default
        // dispatch.
        if (this.isAttachedToWindow && event.action == 1 && event.keyCode == KeyEvent.KEYCODE_BACK && listener != null && listener!!.onBackPressed()) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setListener(ls: OnDialogRootViewListener) {
        listener = ls
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }
}
