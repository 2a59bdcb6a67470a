/*
 * Base for dialog pages pushed onto StackManager. The view is inflated once, at construction, from
 * the layout id. onCreate runs only on the first show, and destroy runs onDestroy and then the pop
 * listener passed to the latest show.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.bytedance.applog.devtools.ui.stack.PopListener
import com.bytedance.applog.devtools.ui.stack.StackManager
import com.bytedance.applog.devtools.ui.stack.UIFramework

abstract class BaseDialogView(
        private val layoutId: Int,
        val title: String
) {
    val context: Context get() = view.context
    val view: View = let {
        // Requires DialogView.context to hold a live context; if it is null or has been cleared,
        // the !! throws during construction.
        val v = LayoutInflater.from(DialogView.context?.get()!!).inflate(layoutId, RelativeLayout(DialogView.context?.get()!!), false)
        return@let v
    }
    private var created = false;
    private var onPopListener: PopListener? = null

    abstract fun onCreate(view: View)

    open fun setTitle(title: String) {
        UIFramework.inst?.setTitle(title);
    }

    abstract fun onDestroy()

    @Synchronized
    open fun show(popListener: PopListener? = null) {
        StackManager.push(this)
        if (!created) {
            onCreate(view)
            created = true
        }
        // Each show replaces the previous listener, so only the latest one is told when destroy
        // runs.
        onPopListener = popListener
        enterTime = System.currentTimeMillis()

    }

    open fun show(l: () -> Unit) {
        show(object : PopListener {
            override fun onRemoved() {
                l()
            }
        })
    }

    fun destroy() {
        onDestroy()
        onPopListener?.onRemoved()
    }

    var enterTime = System.currentTimeMillis()
}
