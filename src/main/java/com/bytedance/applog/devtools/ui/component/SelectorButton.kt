/*
 * A selectable button with the same text and disabled handling as the rounded button, but with its
 * own layout and enabled background. Clicks go through ClickHandler, which reads disabled and
 * listener on each click. There are three constructors: one for code only, one for XML attributes,
 * and one for code that supplies the text and listener.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class SelectorButton : FrameLayout {

    private val root: View
    private val text: TextView

    /**
     * The setter repaints root, so each constructor assigns root before anything sets this flag.
     */
    var disabled: Boolean = false
        set(value) {
            field = value

            root.background =
                if (value) {
                    context.resources.getDrawable(R.drawable.applog_devtools_button_bg_disabled)
                } else {
                    context.resources.getDrawable(R.drawable.applog_devtools_button_bg)
                }
        }

    var attrs: AttributeSet? = null
    var listener: SelectorButtonListener? = null

    constructor(context: Context): super(context) {
        inflate(context, R.layout.applog_devtools_selector_button, this)
        root = findViewById(R.id.container)
        text = findViewById(R.id.text)

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
            text.text = ta.getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: ""
            disabled = ta.getBoolean(R.styleable.AppLogDevTools_applog_devtools_disabled, false)
            ta.recycle()
        }

        // The handler keeps a reference to this button, so later changes to disabled or listener
        // take effect without registering it again.
        this.setOnClickListener(ClickHandler(this))
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_selector_button, this)

        root = findViewById(R.id.container)
        text = findViewById(R.id.text)

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AppLogDevTools)
            text.text = ta.getString(R.styleable.AppLogDevTools_applog_devtools_text) ?: ""
            disabled = ta.getBoolean(R.styleable.AppLogDevTools_applog_devtools_disabled, false)
            ta.recycle()
        }

        this.setOnClickListener(ClickHandler(this))

        // Only this XML constructor stores the AttributeSet, and it does so after reading it.
        this.attrs = attrs
    }

    /**
     * Delegates to the code-only constructor and then sets the label; this.text is the TextView
     * field, and the text parameter shadows it.
     */
    constructor(context: Context, text: String, listener: SelectorButtonListener): this(context) {
        this.text.text = text

        this.listener = listener
    }

    /**
     * Wraps the lambda in a SelectorButtonListener and replaces any earlier listener, including
     * one passed to the constructor.
     */
    fun setListener(block: () -> Unit) {
        listener = object : SelectorButtonListener {
            override fun onClick() {
                block()
            }
        }
    }

    fun setText(t: String) {
        text.text = t
    }
}
