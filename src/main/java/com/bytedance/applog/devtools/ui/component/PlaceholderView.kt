/*
 * Empty-state view that shows either a loading indicator or a tip text; showLoading and showText
 * switch between the two by toggling the visibility of each.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

internal class PlaceholderView(
    context: Context,
    attributeSet: AttributeSet?
): FrameLayout(context, attributeSet)  {

    lateinit var text: TextView
    lateinit var loading: LoadingView
    private var tipText = ""

    /**
     * init runs as part of the primary constructor, before this body, so the tip is applied here
     * directly.
     */
    constructor(context: Context, tip: String = "暂无内容"): this(context, null) {
        text.text = tip
        tipText = tip
    }

    init {
        inflate(context, R.layout.applog_devtools_placeholder, this)
        text = findViewById(R.id.placeholder_text)
        loading = findViewById(R.id.placeholder_loading)

        if (tipText.isNotEmpty()) {
            text.text = tipText
        }
    }

    /**
     * A null txt keeps the loading view's current label.
     */
    fun showLoading(txt: String? = null) {
        loading.visibility = View.VISIBLE
        text.visibility = View.GONE
        txt?.let { loading.setText(it) }
    }

    /**
     * Each call sets the color again, so a caller who omits it gets the grey default rather than
     * the previous color.
     */
    fun showText(txt: String, color: Int = Color.parseColor("#86909C")) {
        loading.visibility = View.GONE

        text.visibility = View.VISIBLE
        text.setTextColor(color)
        text.text = txt
    }
}
