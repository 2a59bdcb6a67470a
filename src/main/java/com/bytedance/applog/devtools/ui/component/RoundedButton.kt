/*
 * A rounded button that shows a text label and can be disabled, with both values able to come from
 * XML attributes. The disabled flag swaps the background drawable, and a disabled button sends no
 * clicks to its listener.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class RoundedButton: FrameLayout {
    private val root: View
    private val text: TextView

    /**
     * The setter swaps the background right away, so root must already be assigned; the
     * constructor assigns root before the attribute block sets this flag.
     */
    var disabled: Boolean = false
        set(value) {
            field = value

            root.background =
                if (value) {
                    context.resources.getDrawable(R.drawable.applog_devtools_button_bg_disabled)
                } else {
                    context.resources.getDrawable(R.drawable.applog_devtools_rounded_button_bg)
                }
        }

    var attrs: AttributeSet? = null
    var listener: CommonButtonListener? = null

    /**
     * This is the only constructor, and it takes an AttributeSet, so the view is built by XML
     * inflation.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {

        inflate(context, R.layout.applog_devtools_rounded_button, this)
        root = findViewById(R.id.container)
        text = findViewById(R.id.text)

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
            // If the text attribute is missing, the label is empty rather than null.
            text.text = ta.getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: ""
            disabled = ta.getBoolean(R.styleable.AppLogDevTools_applog_devtools_disabled, false)
            ta.recycle()
        }

        // The flag is read at click time, so disabling the button later blocks clicks without
        // registering a new listener.
        this.setOnClickListener {
            if(!disabled) {
                listener?.onClick()
            }
        }
    }

    fun setText(t: String) {
        text.text = t
    }

    /**
     * Wraps the lambda in a CommonButtonListener and replaces any listener set before.
     */
    fun setListener(block: () -> Unit) {
        listener = object : CommonButtonListener {
            override fun onClick() {
                block()
            }
        }
    }
}
