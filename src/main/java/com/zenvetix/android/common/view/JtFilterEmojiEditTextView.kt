/*
 * Edit text that adds the emoji filter after any filters already set, for example a maxLength from
 * XML, so both keep working.
 */
package com.zenvetix.android.common.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * 过滤表情输入框
 */
class JtFilterEmojiEditTextView : AppCompatEditText {

    /**
     * JvmOverloads creates the one-, two- and three-argument constructors that XML inflation and
     * Java callers need.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) : super(context, attrs, defStyleAttr) {
        val filters = mutableListOf<InputFilter>()
        //保留原有的过滤器
        this.filters?.let { filters.addAll(it) }
        //添加EmojiExcludeFilter过滤器
        filters.add(JtEmojiExcludeFilter())
        //把新的过滤器设置给当前的EditText
        this.filters = filters.toTypedArray()
    }
}
