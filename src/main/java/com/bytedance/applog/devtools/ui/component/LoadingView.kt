/*
 * Loading indicator with a text label. Its container gravity and its text can come from XML
 * attributes. The code constructor chains to the XML one and then sets the label, which has a
 * default value.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

internal class LoadingView : FrameLayout {

    private val container: LinearLayout
    private val textView: TextView

    constructor(context: Context, text: String = "加载中...") : this(context, null) {
        textView.text = text
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.applog_devtools_loading, this)
        container = findViewById(R.id.container)
        textView = findViewById(R.id.text)

        // Attributes are read only when a set is given; with null, as on the code path, the
        // layout's own gravity and text stay. Gravity defaults to CENTER when the attribute is
        // absent.
        if (null != attributeSet) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.AppLogDevTools)
            container.gravity = array.getInt(
                R.styleable.AppLogDevTools_applog_devtools_gravity,
                Gravity.CENTER
            )
            val text =
                array.getText(R.styleable.AppLogDevTools_applog_devtools_text)
            // getText may return a styled CharSequence, and converting it to String drops its
            // spans; a null result keeps the layout's text.
            text?.toString()?.let { textView.text = it }
            array.recycle()
        }
    }


    fun setText(t: String) {
        textView.text = t
    }

}
