/*
 * A labelled tag whose rounded background colour, text colour and text come from XML attributes.
 * The defaults are a translucent black background and grey text, and the setters can change all
 * three later.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.DevToolsUtils.dipToPx

open class ColorTag : FrameLayout {
    val textView: TextView

    constructor(
            context: Context,
            attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_color_tag, this)
        textView = findViewById(R.id.text)
        context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools).run {
            try {
                // defaultBgColor is the file-level constant in ColorTagKt, so tags without
                // applog_devtools_tag_bg share one background colour.
                setBackground(getColor(R.styleable.AppLogDevTools_applog_devtools_tag_bg, defaultBgColor))
                setTextColor(getColor(R.styleable.AppLogDevTools_applog_devtools_tag_color, Color.parseColor("#666666")))
                val t = getText(R.styleable.AppLogDevTools_applog_devtools_text)
                if (t != null) {
                    setText(t.toString())
                }
            } finally {
                recycle()
            }

        }
    }

    /**
     * Each call replaces the whole background with a new drawable, with corners of 2dp converted
     * to pixels.
     */
    fun setBackground(color: Int) {
        this.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = context.dipToPx(2f)
        }
    }

    var text: String
        get() = textView.text.toString()
        /**
         * The JVM name keeps the property setter from clashing with the setText(String) method,
         * which has the same signature.
         */
        @JvmName("setTextValue") set(value) = setText(value)

    fun setText(txt: String) {
        textView.text = txt;
    }

    fun setTextColor(c: Int) {
        textView.setTextColor(c)
    }
}
