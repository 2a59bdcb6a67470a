/*
 * Input filter that rejects a whole typed or pasted chunk if it contains certain punctuation or
 * emoji-like characters. Returning "" drops the chunk, while null accepts it unchanged.
 */
package com.zenvetix.android.common.view

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制输入表情
 */
class JtEmojiExcludeFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Empty input, as in a deletion, is let through.
        if (source == "") {
            return source
        }

        // 阻止非法字符
        if (source != null && Regex("[\\[\\\\:*?\"<>|\uFF1F\\]]").containsMatchIn(source.subSequence(start, end))) {
            return ""
        }

        // 阻止非法表情
        for (i in start until end) {
            // SURROGATE catches characters outside the basic plane, where most emoji sit;
            // OTHER_SYMBOL catches single-unit symbols.
            val type = Character.getType(source!![i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return ""
            }
        }
        return null
    }
}
