/*
 * Toggle button whose icon rotates between 0 and 90 degrees on each click and reports each change
 * to one optional MoreButtonListener. The rotate field holds the target angle and is the only
 * toggle state.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.devtools.R

internal class MoreBtn : FrameLayout {
    private var rotate = 0f

    private var listener: MoreButtonListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.applog_devtools_more_btn, this)
        val b = view.findViewById<ImageView>(R.id.btn_icon)
        view.setOnClickListener {
            // The decision uses the stored angle, not the icon's live rotation, so a click during
            // an animation still flips the state. The listener is called right after the animation
            // starts.
            rotate = if (rotate > 0) {
                b.animate().rotation(0f)
                listener?.onCollapsed()
                0f
            } else {
                b.animate().rotation(90f)
                listener?.onExpanded()
                90f
            }
        }
    }

    fun setListener(l: MoreButtonListener) {
        this.listener = l
    }
}
