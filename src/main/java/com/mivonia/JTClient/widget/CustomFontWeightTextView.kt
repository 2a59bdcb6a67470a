/*
 * Text view that sets a Source Sans Pro typeface from app assets according to a numeric weight,
 * read from the fontWeight attribute at inflation or passed later to setFontWeight. Weights 600
 * and 700 select SemiBold and Bold, while 400 and every other value select Regular. Each selection
 * loads the font file from assets again.
 */
package com.mivonia.JTClient.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mivonia.JTClient.R

class CustomFontWeightTextView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var fontWeight = 400

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontWeightTextView)

        // The field's 400 stays when the attribute is absent, and the typed array is recycled only
        // after this read.
        fontWeight = typedArray.getInteger(R.styleable.FontWeightTextView_fontWeight, fontWeight)
        typedArray.recycle()

        // For example, a weight of 500 matches no branch and gets Regular.
        when (fontWeight) {
            600 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-SemiBold.ttf")
            700 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-Bold.ttf")
            400 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-Regular.ttf")
            else -> {
                typeface = Typeface.createFromAsset(context.assets,
                    "fonts/SourceSansPro-Regular.ttf")
            }
        }
        // Set here in init, after the superclass constructor has applied attributes, so any
        // textAllCaps from XML or a style is overridden.
        isAllCaps = false
    }

    /**
     * Only swaps the typeface and leaves the stored fontWeight field as it was.
     */
    fun setFontWeight(fontWeight: Int) {
        when (fontWeight) {
            600 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-SemiBold.ttf")
            700 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-Bold.ttf")
            400 -> typeface = Typeface.createFromAsset(context.assets,
                "fonts/SourceSansPro-Regular.ttf")
            else -> {
                typeface = Typeface.createFromAsset(context.assets,
                    "fonts/SourceSansPro-Regular.ttf")
            }
        }
    }

    /**
     * The default of -1 makes a call with no argument do nothing; any other value is resolved as a
     * color resource id.
     */
    fun setColor(@ColorRes color: Int = -1) {
        if (color != -1) setTextColor(ContextCompat.getColor(context, color))
    }
}
