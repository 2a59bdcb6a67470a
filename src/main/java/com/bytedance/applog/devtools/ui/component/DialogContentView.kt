/*
 * Caps the dialog content's height with an AT_MOST spec. The cap is 80% of DialogView's safe
 * height when the dialog is wider than the screen is tall, else 90%, minus topLess. Example: safe
 * height 1000, portrait, topLess 100 gives 900-100 = 800.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bytedance.applog.devtools.DevToolsUtils

class DialogContentView(context: Context, attrs: AttributeSet?): RelativeLayout(context, attrs) {

    private var topLess = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            (if (DialogView.getWidth() > DevToolsUtils.getScreenHeight(context)) {
                DialogView.getSafeHeight() * 0.8
            } else {
                DialogView.getSafeHeight() * 0.9
            }).toInt() - topLess, MeasureSpec.AT_MOST))
    }

    /**
     * Applies from the next measure pass, since nothing here requests layout.
     */
    fun setTopLess(height: Int) {
        topLess = height
    }
}
