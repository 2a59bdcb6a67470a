/*
 * A tag view that inflates its own layout and takes its first label from the applog_devtools_tag
 * XML attribute. It keeps the layout's own text when that attribute is absent.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.applog.devtools.R

internal class CheckedTagView : FrameLayout {
    var text: TextView;

    constructor(
            context: Context,
            attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_checked_tag, this)
        text = findViewById(R.id.tag)
        context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools).run {
            try {
                val txt = getString(R.styleable.AppLogDevTools_applog_devtools_tag)
                if (txt != null) {
                    text.text = txt;
                }
            } finally {
                // Typed arrays must be recycled; doing it in finally covers the case where reading
                // the attribute throws.
                recycle()
            }
        }
    }
}
