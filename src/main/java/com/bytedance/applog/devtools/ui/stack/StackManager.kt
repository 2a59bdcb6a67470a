/*
 * Keeps the devtools page stack as a SparseArray keyed 0..n-1 and animates page transitions inside
 * one container. init must run first. After that, push adds a page on top and pop returns to the
 * page beneath, never removing the root page. Both update the title and back button through
 * UIFramework.inst, hide the soft keyboard, refocus the dialog and send a tracking event.
 */
package com.bytedance.applog.devtools.ui.stack

import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.DialogView

internal object StackManager {
    private lateinit var rootContainer: RelativeLayout
    /**
     * Keys always equal stack positions, because push uses size() as the key and pop deletes the
     * highest key, so views[last] and valueAt(last) name the same page.
     */
    private val views = SparseArray<BaseDialogView>()

    fun canPop(): Boolean {
        // The root page can never be popped, so at least two pages are needed.
        return views.size() > 1
    }

    fun empty(): Boolean {
        return views.size() == 0
    }

    fun init(root: RelativeLayout) {
        rootContainer = root
    }

    @Synchronized fun pop(listener: PopListener? = null) {
        val last: Int = views.size() - 1
        // With zero or one page there is nothing beneath to return to, so the call does nothing.
        if (last < 1) {
            return
        }
        val lastDialog: BaseDialogView = views[last]
        val lastAnim = AnimationUtils.loadAnimation(lastDialog.context, R.anim.applog_devtools_fragment_exit_to_right)
        lastAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            // Removing and destroying the view wait for the exit animation, and the listener runs
            // before destroy. The map entry, by contrast, is deleted right away below.
            override fun onAnimationEnd(p0: Animation?) {
                lastDialog?.let {
                    val lastView = it.view
                    lastView.visibility = View.GONE
                    rootContainer.removeView(lastView)
                    listener?.onRemoved()
                    it.destroy()
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        lastDialog.view.startAnimation(lastAnim)

        // Example: with pages at keys 0, 1 and 2, key 2 slides out and key 1 is shown and supplies
        // the title. After key 2 is deleted two pages remain, so the back button stays visible.
        val dialog = views[last - 1]
        val view = dialog.view
        view.visibility = View.VISIBLE
        val enterAnim = AnimationUtils.loadAnimation(view.context, R.anim.applog_devtools_fragment_enter_from_left)
        view.startAnimation(enterAnim)

        UIFramework.inst?.setTitle(dialog.title)
        views.delete(last)
        if (!canPop()) {
            UIFramework.inst?.hideBackButton()
        }
        DevToolsUtils.hideSoftInput()
        DialogView.focus()
        val leaveTime = System.currentTimeMillis()
        // duration runs from the page's enterTime to the moment it was popped.
        EventBuilder("stack_page_pop")
            .put("clz", lastDialog::class.java.canonicalName)
            .put("title", lastDialog.title)
            .put("leave_time", leaveTime)
            .put("duration", leaveTime - (lastDialog.enterTime))
            .send()
    }

    @Synchronized fun push(dialog: BaseDialogView) {
        val view = dialog.view
        rootContainer.addView(view)
        // The first page is added without animation, while each later page pushes the current top
        // out to the left.
        if (views.size() > 0) {
            val lastView = views.valueAt(views.size() - 1).view
            val lastAnim = AnimationUtils.loadAnimation(view.context, R.anim.applog_devtools_fragment_exit_to_left)
            lastAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    lastView.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
            lastView.startAnimation(lastAnim)

            val enterAnim = AnimationUtils.loadAnimation(view.context, R.anim.applog_devtools_fragment_enter_from_right)
            view.startAnimation(enterAnim)
        }
        // Using size() as the key appends at the next position and keeps the keys contiguous.
        views.put(views.size(), dialog)
        UIFramework.inst?.let {
            it.setTitle(dialog.title)
            if (views.size() > 1) {
                it.showBackButton()
            }
        }
        DevToolsUtils.hideSoftInput()
        DialogView.focus()
        val enterTime = System.currentTimeMillis()
        EventBuilder("stack_page_push")
            .put("clz", dialog::class.java.canonicalName)
            .put("title", dialog.title)
            .put("enter_time", enterTime)
            .send()
    }

}
