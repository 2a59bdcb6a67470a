/*
 * Base for pieces of content placed inside a DialogView. bindParent inflates layoutId once, tags
 * it with a DevToolsMarker, and moves it into the given parent, calling onBind only when the
 * parent changes. onHide drops the view when destroyOnDismiss() returns true, so the next
 * bindParent inflates it again.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.devtools.DevToolsMarker

abstract class DialogBindView (val layoutId: Int, val mayUseKeyboard: Boolean = false){

    var context: Context? = null

    var view: View? = null

    fun bindParent(dialog: DialogView, parentView: ViewGroup) {
        context = parentView.context
        if (view == null) {
            view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false).apply {
                tag = DevToolsMarker()
            }
        }
        // Binding again to the same parent does nothing. Otherwise the view is first removed from
        // its old parent, since a view can have only one.
        if (view?.parent != parentView) {
            view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                onBind(dialog, it)
                parentView.addView(it)
            }
        }
    }

    abstract fun onBind(dialog: DialogView, view: View)

    open fun getPadding(): Rect? {
        return null
    }

    open fun onHide() {
        if (destroyOnDismiss()) {
            if (null != view && view?.parent is ViewGroup){
                (view?.parent as ViewGroup).removeView(view)
            }
            view = null
        }
    }

    open fun destroyOnDismiss(): Boolean {
        return true
    }
}
