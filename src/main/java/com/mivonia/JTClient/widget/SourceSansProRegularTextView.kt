/*
 * A TextView that reads fonts/SourceSansPro-Regular.ttf from the assets in its init block and
 * applies it. Each construction creates a separate Typeface object.
 */
package com.mivonia.JTClient.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView with the fixed SourceSansPro-Regular typeface from assets.
 */
class SourceSansProRegularTextView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/SourceSansPro-Regular.ttf")
    }
}
