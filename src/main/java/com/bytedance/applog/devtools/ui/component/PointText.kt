/*
 * Label with a colored dot beside it. The text comes from an XML attribute and is empty when that
 * is absent. Text, text color and dot color can be changed later.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class PointText: FrameLayout {

    private val textView: TextView
    private val pointView: View

    constructor(context: Context, attr: AttributeSet?): super(context, attr) {
        inflate(context, R.layout.applog_devtools_point_text, this)
        textView = findViewById(R.id.text)
        pointView = findViewById(R.id.point)

        val arr = context.obtainStyledAttributes(attr, R.styleable.AppLogDevTools)
        val text = arr.getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: ""
        textView.text = text
        arr.recycle()
    }

    var text: String
        get() = textView.text.toString()
        /**
         * JvmName keeps this setter's JVM name apart from setText(String), which would otherwise
         * clash.
         */
        @JvmName("setTextValue") set(value) = setText(value)

    fun setText(txt: String) {
        textView.text = txt
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setPointColor(c: Int) {
        // Only a GradientDrawable background is recolored; any other background type is left
        // unchanged.
        val bg = pointView.background
        if (bg is GradientDrawable) {
            bg.setColor(c)
        }
    }

}
