/*
 * Wraps a DialogBindView in an inflated dialog container and places it on the current activity's
 * decor view. The companion keeps the attached activity and decor FrameLayout as weak references,
 * set by attach and cleared by detach. Every show* factory returns null until attach has run,
 * because the constructor inflates from that activity. Constructing a DialogView pushes its
 * DialogImpl onto the shared dialogs list. show adds the view and focuses it. hide asks DialogImpl
 * to hide, and its callback runs doDismiss, which removes the view and refocuses the newest
 * remaining dialog. One shared flag blocks show and further hides while a dismissal runs.
 */
package com.bytedance.applog.devtools.ui.component

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.util.Keyboard
import com.bytedance.applog.devtools.ui.util.OnKeyboardVisibleChangeListener
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

class DialogView(private val bindView: DialogBindView) {

    private var dialogImpl: DialogImpl? = null
    var dialogView: View? = null

    /**
     * scroll for keyboard
     */
    private val keyboardShowListener = object :
        OnKeyboardVisibleChangeListener {
        // The two keyboard callbacks shift by opposite amounts, so they cancel out. With a 600 px
        // keyboard, showing calls scrollY(-600) and hiding calls scrollY(600).
        override fun onHidden(keyboardHeight: Int) {
            dialogImpl?.scrollY(keyboardHeight)
        }

        override fun onShow(keyboardHeight: Int) {
            dialogImpl?.scrollY(0-keyboardHeight)
        }

    }

    fun onHide() {
        bindView.onHide()
    }

    companion object {
        var rootFrameLayout: WeakReference<FrameLayout>? = null
        var context: WeakReference<Activity?>? = null
        var dialogs = LinkedList<DialogImpl>()
        /**
         * Incremented by show and decremented by doDismiss; a new DialogImpl receives its value at
         * construction.
         */
        @Volatile
        var dialogCount: Int = 0
        /**
         * A single flag for all dialogs: while any dialog is dismissing, show on any dialog
         * returns early and other hides are ignored.
         */
        @Volatile
        var dialogDismissing = AtomicBoolean(false)
        /**
         * Holds the display cutout safe insets on API 28 and above; otherwise it is an all-zero
         * Rect. It throws if the activity reference has been cleared without detach.
         */
        private val safeArea: Rect get() {
            val rect = Rect()
            if (context == null) {
                return rect
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context!!.get()!!.let { activity ->
                    activity.window.decorView.rootWindowInsets?.displayCutout?.let {
                        rect.set(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom)
                    }
                }
            }
            return rect
        }
        fun attach(activity: Activity) {
            context = WeakReference(activity)
            // Assumes the decor view is a FrameLayout; the cast throws otherwise.
            rootFrameLayout = WeakReference(activity.window.decorView as FrameLayout)
        }
        fun detach(activity: Activity) {
            context?.clear()
            context = null
            rootFrameLayout = null
        }

        /**
         * Acts only on the most recently constructed dialog still in the list.
         */
        fun focus() {
            if (dialogs.isEmpty()) {
                return
            }
            dialogs.last().focus()
        }

        fun unfocus() {
            if (dialogs.isEmpty()) {
                return
            }
            dialogs.last().unfocus()
        }

        fun getBottomNavigationBarHeight(): Int {
            if (context == null || rootFrameLayout == null) {
                return 0
            }
            val statusBarHeight = context!!.get()!!.resources.getDimensionPixelSize(context!!.get()!!.resources.getIdentifier("status_bar_height", "dimen", "android"))
            val rect = Rect()
            rootFrameLayout!!.get()!!.getGlobalVisibleRect(rect)
            val screenHeight = context!!.get()!!.resources.displayMetrics.heightPixels;
            // With a visible bottom of 2400, heightPixels of 2200 and a status bar of 80, this
            // returns 120.
            return rect.bottom - screenHeight - statusBarHeight
        }

        fun getSafeHeight(): Int {
            if (rootFrameLayout == null || context == null) {
                return 0
            }
            val rSafeArea: Rect = safeArea
            // With a measured height of 2400 and cutout insets top 100 and bottom 0, this gives
            // 2300. measuredHeight is 0 before the first layout pass.
            return rootFrameLayout!!.get()!!.measuredHeight - rSafeArea.bottom - rSafeArea.top
        }

        fun getWidth(): Int {
            if (rootFrameLayout == null || context == null) {
                return 0
            }
            return rootFrameLayout!!.get()!!.measuredWidth
        }

        /**
         * Each show* factory returns null when no activity is attached; otherwise it builds the
         * dialog and shows it immediately.
         */
        fun showConfirmDialog(
            title: String,
            content: String,
            okText: String? = null,
            cancelText: String? = null,
            onOk: View.OnClickListener? = null,
            onCancel: View.OnClickListener? = null,
            otherText: String? = null,
            onOther: View.OnClickListener? = null
        ): DialogView? {
            if (context == null) {
                return null
            }
            return DialogView(ConfirmDialog(title, content, okText, cancelText, onOk, onCancel, otherText, onOther)).apply { show() }
        }

        fun showBottomDialog(view: DialogBindView): DialogView? {
            if (context == null) {
                return null
            }
            return DialogView(view).apply {
                show()
            }
        }

        fun showSelectorDialog(title: String, buttons: Map<String, SelectorButtonListener>): DialogView? {
            if (context == null) {
                return null
            }
            return DialogView(
                ButtonSelectorDialog(title, buttons)
            ).apply { show() }
        }

        fun showInputDialog(title: String, lines: Int = 3, callback: ValueGetCallback): DialogView? {
            if (context == null) {
                return null
            }
            return DialogView(
                EditTextDialog(title, lines, callback)
            ).apply { show() }
        }

        fun showEventJsonDialog(appId: String, event: EventRecord?): DialogView? {
            if (context == null) {
                return null
            }
            return DialogView(
                EventJsonDialog(appId, event)
            ).apply { show() }
        }

        fun showJsonDialog(json: JSONObject?): DialogView? {
            // Also returns null for a null json, so nothing is inflated.
            if (json == null || context == null) {
                return null
            }
            return DialogView(
                JsonDialog(json)
            ).apply { show() }
        }
    }

    init {
        // The view is inflated without a parent and added to the decor only in show. The non-null
        // assertion throws if the constructor is used before attach.
        val inflate = LayoutInflater.from(context!!.get()).inflate(R.layout.applog_devtools_dialog, null)
        dialogView = inflate
        dialogImpl = DialogImpl(this, dialogCount)
        // Registered at construction, not at show, so focus and unfocus may target a dialog that
        // is not yet on screen.
        dialogs.add(dialogImpl!!)
    }

    fun bindView(viewGroup: ViewGroup) {
        bindView.bindParent(this, viewGroup)
    }

    fun getPadding(): Rect? {
        return bindView.getPadding()
    }

    fun hide() {
        // compareAndSet lets only one dismissal run at a time. The flag is cleared at the end of
        // doDismiss.
        if (dialogImpl != null && dialogDismissing.compareAndSet(false, true)) {
            DevToolsUtils.hideSoftInput()
            dialogImpl?.hide {
                doDismiss()
            }
        }

        // The keyboard listener is removed even when the hide itself was skipped.
        if (bindView.mayUseKeyboard) {
            Keyboard.removeListener(keyboardShowListener)
        }
    }

    private fun doDismiss() {
        dialogCount--
        val parent = dialogView?.parent
        // The view is taken from whatever parent holds it. If it has none, removal falls back to
        // the decor root, and the method returns early when detached.
        if (parent is ViewGroup) {
            parent.removeView(dialogView)
        } else {
            rootFrameLayout ?: return
            rootFrameLayout!!.get()!!.removeView(dialogView!!)
        }
        // The index is read before destroy clears dialogImpl.
        val indexOf = dialogs.indexOf(dialogImpl)
        // When destroyOnDismiss is false, the DialogImpl and the view stay in dialogs, so the same
        // DialogView can be shown again. It may then be the last entry that gets refocused below.
        if (bindView.destroyOnDismiss()) {
            dialogImpl?.destroy()
            dialogImpl = null
            dialogView = null
            if (indexOf >= 0) {
                dialogs.removeAt(indexOf)
            }
        }
        if (dialogs.isNotEmpty()) {
            dialogs.last().focus()
        }
        dialogDismissing.set(false)
    }

    fun setBackgroundResource(resid: Int) {
        dialogImpl?.setBackgroundResource(resid)
    }

    fun show() {
        // A show is ignored while any dialog is mid-dismissal.
        if (dialogDismissing.get()) {
            return
        }
        DevToolsUtils.hideSoftInput()
        // Android's addView throws if the child already has a parent, so the view is detached
        // first.
        val parent = dialogView?.parent
        if (parent is ViewGroup) {
            parent.removeView(dialogView)
        }
        // When no root is attached, nothing is added, but the count still rises.
        rootFrameLayout?.get()?.addView(dialogView)
        dialogCount++
        dialogImpl?.focus()
        if (bindView.mayUseKeyboard) {
            Keyboard.listen(keyboardShowListener)
        }
    }
}
