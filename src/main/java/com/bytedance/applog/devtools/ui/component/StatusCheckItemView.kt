/*
 * One label and value row built from its own layout, with the value drawn in a given color that
 * defaults to a dark gray.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class StatusCheckItemView(context: Context, label: String, text: String, textColor: Int = Color.parseColor("#1D2129")): FrameLayout(context) {
    init {
        inflate(context, R.layout.applog_devtools_status_check_item, this)

        findViewById<TextView>(R.id.label).text = label
        // Inside apply, this is the TextView, so this.text is the view's text and the bare text is
        // the constructor argument.
        findViewById<TextView>(R.id.text).apply {
            this.text = text
            setTextColor(textColor)
        }
    }
}
