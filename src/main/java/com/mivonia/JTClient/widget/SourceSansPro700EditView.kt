/*
 * An EditText that loads fonts/SourceSansPro-Bold.ttf from the assets when constructed and sets it
 * as the typeface. @JvmOverloads provides both the code and the XML constructors.
 */
package com.mivonia.JTClient.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText with the fixed SourceSansPro-Bold typeface from assets.
 */
class SourceSansPro700EditView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/SourceSansPro-Bold.ttf")
    }
}
