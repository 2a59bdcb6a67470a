/*
 * An empty spacer that inflates a blank layout and sizes itself to the given pixel width and
 * height, 1 by 1 by default.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.widget.FrameLayout

import com.bytedance.applog.devtools.R

internal class BlankView : FrameLayout {
    constructor(context: Context, width: Int = 1, height: Int = 1) : super(context) {
        inflate(context, R.layout.applog_devtools_blank, this)
        layoutParams = LayoutParams(width, height)
    }
}
