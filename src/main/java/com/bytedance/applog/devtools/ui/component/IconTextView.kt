/*
 * Composite view that shows an icon, a label and a count badge, set up either from XML attributes
 * or from a code constructor that chains to the XML one. The attribute constructor inflates the
 * layout and binds the child views first, so the code constructor can then overwrite the text and
 * icon. The badge keeps the layout's own visibility until a count is given. The text and num
 * properties forward to the matching setter methods.
 */
package com.bytedance.applog.devtools.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bytedance.applog.devtools.R

@SuppressLint("ViewConstructor")
class IconTextView : FrameLayout {

    private val iconView: ImageView
    private val textView: TextView
    private val numView: TextView

    /**
     * An empty num leaves the badge as the layout set it; for example "" keeps it as it was, while
     * "3" shows "3" and makes the badge visible.
     */
    constructor(context: Context, @DrawableRes icon: Int, text: String, num: String) : this(context, null) {
        textView.text = text
        iconView.setImageResource(icon)

        if (num.isNotEmpty()) {
            numView.text = num
            numView.visibility = View.VISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_icon_text, this)
        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)
        numView = findViewById(R.id.num)

        val s = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
        s.getString(R.styleable.AppLogDevTools_applog_devtools_text)?.let { textView.text = it }

        // getString is null when the attribute is absent, so the drawable is only loaded when one
        // is declared; otherwise the layout's own image stays.
        if (s.getString(R.styleable.AppLogDevTools_applog_devtools_text_icon) != null) {
            iconView.setImageDrawable(s.getDrawable(R.styleable.AppLogDevTools_applog_devtools_text_icon))
        }

        if (s.getString(R.styleable.AppLogDevTools_applog_devtools_num) != null) {
            numView.text = s.getString(R.styleable.AppLogDevTools_applog_devtools_num)
            numView.visibility = View.VISIBLE
        }

        // The badge color falls back to #333333 when the attribute is missing; recycle must come
        // after the last read from the array.
        numView.setTextColor(s.getColor(R.styleable.AppLogDevTools_applog_devtools_num_color, Color.parseColor("#333333")))
        s.recycle()
    }

    var text: String
        get() = textView.text.toString()
        /**
         * JvmName keeps this setter's JVM name apart from the setText(String) method, whose
         * signature would otherwise clash.
         */
        @JvmName("setTextValue") set(value) = setText(value)

    var num: Int
        get() = numView.text.toString().toIntOrNull() ?: 0
        @JvmName("setNumValue") set(value) = setNum(value)

    fun setText(s: String) {
        textView.text = s
    }

    fun setTextColor(c: Int) {
        textView.setTextColor(c)
    }

    fun setNum(n: Int) {
        numView.text = n.toString()
        // This sets the visibility of the whole view, which undoes hide().
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
