/*
 * A small view that shows a single text from its own layout. The text passed at construction is
 * applied only when it is not null, and setText replaces it later.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.applog.devtools.R

class SmallRoundText(context: Context, val text: String?): FrameLayout(context) {
    val textView: TextView

    init {
        inflate(context, R.layout.applog_devtools_small_round_text, this)
        textView = findViewById(R.id.text)

        // A null text leaves whatever text the layout defines.
        text?.let {
            textView.text = text
        }
    }

    fun setText(txt: String) {
        textView.text = txt
    }
}
