/*
 * Navigation item with an icon, a label and an error badge. It swaps the icon and the label color
 * between selected and unselected looks. Both icons are read once from XML attributes, and the
 * item starts unselected. The caller drives select and unselect, and the view keeps no flag of its
 * own.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.devtools.R

class NavItemView : FrameLayout {
    /**
     * Either icon is null when its attribute is missing; switching to that state then keeps
     * whichever icon is showing.
     */
    val selectIcon: Drawable?
    val unselectIcon: Drawable?
    private lateinit var errorBadge: View
    private lateinit var text: TextView
    private lateinit var icon: ImageView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_nav_item, this)
        text = findViewById(R.id.text)
        icon = findViewById(R.id.icon)
        errorBadge = findViewById(R.id.badge_error)

        val arr = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
        val textStr = arr.getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: ""
        text.text = textStr
        this.selectIcon = arr.getDrawable(R.styleable.AppLogDevTools_applog_devtools_selected_icon)
        this.unselectIcon =
            arr.getDrawable(R.styleable.AppLogDevTools_applog_devtools_unselected_icon)

        arr.recycle()

        // Starting unselected gives a fresh item the grey label and the unselected icon before any
        // caller acts.
        unselect()

    }

    fun setErrorBadgeVisible(v: Boolean) {
        errorBadge.visibility = if (v) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun unselect() {
        unselectIcon?.let { icon.setImageDrawable(it) }
        // Grey #86909C, the same value as pointTextDefaultColor and the PlaceholderView default.
        text.setTextColor(Color.parseColor("#86909C"))
    }

    fun select() {
        selectIcon?.let { icon.setImageDrawable(it) }
        text.setTextColor(Color.parseColor("#1664FF"))
    }
}
