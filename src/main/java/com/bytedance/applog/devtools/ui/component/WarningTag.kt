/*
 * A ColorTag preset with a fixed partly transparent background color and a text color, set when
 * built from XML attributes.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class WarningTag : ColorTag {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackground(Color.parseColor("#7BFFE7E3"))
        setTextColor(Color.parseColor("#FF7D00"))
    }
}
