/*
 * A text button inflated from a layout and set up from XML attributes for text, disabled state,
 * background and text colour. Clicks anywhere on the view reach the single stored listener only
 * while disabled is false. Toggling disabled swaps the root background between the enabled and
 * disabled drawables.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.applog.devtools.R

internal class CommonButton : FrameLayout {
    private val text: TextView
    private val root: View
    var disabled = false
        set(value) {
            field = value
            // Setting disabled replaces the background, so a custom applog_devtools_bg has to be
            // applied after it, as the constructor does.
            root.background = context.resources.getDrawable(
                    if (field) R.drawable.applog_devtools_button_bg_disabled else R.drawable.applog_devtools_button_bg
            )
        }
    private var listener: CommonButtonListener? = null

    constructor(
            context: Context,
            attrs: AttributeSet?,
    ) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_button, this)
        root = findViewById(R.id.container)
        text = findViewById(R.id.text)
        // Without attributes, the text stays as the layout has it, and disabled stays false with
        // the layout's own background.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools).run {
                text.setText(getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: "")
                disabled = getBoolean(R.styleable.AppLogDevTools_applog_devtools_disabled, false)

                getDrawable(R.styleable.AppLogDevTools_applog_devtools_bg)?.let { root.setBackground(it) }
                // Text is white when no colour attribute is given.
                text.setTextColor(getColor(R.styleable.AppLogDevTools_applog_devtools_color, 0xffffffff.toInt()))
                recycle()
            }
        }
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!disabled)
                    listener?.onClick()
            }
        })
    }

    fun setText(t: String) {
        text.setText(t)
    }

    fun setListener(l: CommonButtonListener) {
        // Each call replaces any earlier listener; the button holds only one.
        this.listener = l
    }

    fun setListener(block: () -> Unit) {
        this.listener = object : CommonButtonListener {
            override fun onClick() {
                block()
            }
        }
    }
}
