/*
 * Kotlin object with string helpers: positional template substitution, length truncation, and a
 * check of a chosen address against the other party's address. That address is stored as JSON
 * through SharePreferenceUitls and parsed by Gson into RespAddressBookItemBean.
 */
package com.mivonia.JTClient.util

import android.content.Context
import com.google.gson.Gson
import com.mivonia.JTClient.bean.RespAddressBookItemBean

object StringUtils {

    /**
     * 依次用 values 替换模板中的 %s（或 %1$s、%2$s …）
     */
    fun replaceAllStr(str: String, vararg values: String?): String {
        // For the value at index i, every "%(i+1)$s" is replaced, then the first remaining "%s"; a
        // null value becomes "". replaceAllStr("%s to %s", "A", "B") gives "A to %s" after the
        // first pass, then "A to B".
        var result = str
        values.forEachIndexed { index, value ->
            result = result.replace("%${index + 1}\$s", value ?: "").replaceFirst("%s", value ?: "")
        }
        return result
    }

    /**
     * 超过 maxLength 时截断并加 ...
     */
    fun strLengthOmit(str: String?, maxLength: Int): String {
        if (str == null) return ""
        // The "..." is added beyond maxLength, so the result can be maxLength + 3 characters:
        // "abcdef" with 3 gives "abc...".
        return if (str.length > maxLength) str.substring(0, maxLength) + "..." else str
    }

    /**
     * 所选地址与另一方（选寄件人 operationType 0 时为收件人 ReceiverInfo，否则为寄件人 SenderInfo）
     * 城市与详细地址都相同
     */
    fun senderAndReceiverCityIsSame(context: Context, city: String?, address: String?, operationType: Int): Boolean {
        val key = if (operationType == 0) "ReceiverInfo" else "SenderInfo"
        // A stored value that is not a String becomes null through as?, which returns false.
        val json = SharePreferenceUitls.get(context, key, "") as? String
        if (json.isNullOrEmpty()) return false
        val other = try {
            Gson().fromJson(json, RespAddressBookItemBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        // An empty or null address never matches; city uses Kotlin's null-safe equality, so two
        // null cities compare equal.
        return !address.isNullOrEmpty() && other.city == city && other.Address == address
    }
}
