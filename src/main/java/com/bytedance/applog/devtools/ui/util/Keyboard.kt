/*
 * Detects the soft keyboard by watching the visible frame of a zero-width, full-height popup that
 * resizes with the input method. It broadcasts show and hide transitions to listeners kept in a
 * companion list shared by every instance. The popup is shown on the activity's root view after a
 * post. Each global layout pass then recomputes the keyboard height and notifies listeners only
 * when the shown state changes. remove() detaches the layout listener and dismisses the popup.
 */
package com.bytedance.applog.devtools.ui.util

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.bytedance.applog.devtools.DevToolsUtils.getScreenHeight

// Zero-width, full-height popup whose visible frame shrinks when the soft keyboard appears
class Keyboard(val activity: Activity): PopupWindow(), ViewTreeObserver.OnGlobalLayoutListener {

    private var rootView: View? = null
    private var keyboardShowing = false
    private var lastShowKeyboardHeight = 0
    companion object {
        /**
         * Shared by all Keyboard instances; a listener stays registered until removeListener is
         * called.
         */
        val listeners = mutableListOf<OnKeyboardVisibleChangeListener>()

        fun listen(listener: OnKeyboardVisibleChangeListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: OnKeyboardVisibleChangeListener) {
            listeners.remove(listener)
        }
    }

    init {
        val view = View(activity)
        contentView = view
        setBackgroundDrawable(ColorDrawable(0))
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Registered before the popup is shown, so the first layout after showing is already
        // observed.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
        rootView = activity.window.decorView.rootView
        // Deferred with post so showing happens after the current work on the root view. It is
        // skipped if remove() has cleared rootView or the activity is finishing. Any throwable
        // from showing is printed, not rethrown.
        rootView?.post{
            if (rootView != null && !activity.isFinishing) {
                try {
                    showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = contentView.context.getScreenHeight()
        // Height hidden below the visible frame; for example, a screen height of 2000 and a frame
        // bottom of 1200 give 800.
        val keyboardHeight = screenHeight - rect.bottom
        val preKeyboardShowing = keyboardShowing
        // A gap of 30 or less is treated as no keyboard.
        keyboardShowing = keyboardHeight > 30
        if (keyboardShowing) {
            lastShowKeyboardHeight = keyboardHeight
        }
        // Listeners fire only on a change of state. The hidden callback gets the last height seen
        // while shown, because the current gap is at most 30 by then.
        if (preKeyboardShowing != keyboardShowing) {
            if (keyboardShowing) {
                listeners.forEach {
                    it.onShow(lastShowKeyboardHeight)
                }
            } else {
                listeners.forEach {
                    it.onHidden(lastShowKeyboardHeight)
                }
            }
        }
    }

    fun remove() {
        rootView?.clearFocus()
        // Clearing rootView also stops a still-pending post from showing the popup.
        rootView = null
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dismiss()
    }
}
