/*
 * Signing and preference helpers; hmacSha256 feeds the two-step signature built in getSigned.
 */
package com.bytedance.applog.devtools

import android.util.Log
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object VolcEngineAuthUtils {

    /**
     * The argument only gates the call: any non-empty code removes "_shenon_code", whatever its
     * value, and nothing happens when configPrefs is null.
     */
    fun clearShenonCode(code: String) {
        if (code.isNotEmpty()) {
            PreferenceStore.instance.configPrefs?.edit()?.remove("_shenon_code")?.apply()
        }
    }


    /**
     * Returns the HMAC-SHA256 of src keyed by key, both encoded as UTF-8, as 64 lowercase hex
     * characters; on any error it logs and returns "".
     */
    fun hmacSha256(src: String, key: String): String {
        try {
            val instance = Mac.getInstance("HmacSHA256")
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "HmacSHA256")
            instance.init(secretKeySpec)
            val keyBytes: ByteArray = instance.doFinal(src.toByteArray())
            val result = StringBuilder()
            for (b in keyBytes) {
                val hex = Integer.toHexString(b.toInt() and 255)
                // Pads single-digit bytes, so 0x0a becomes "0a" and each byte stays two
                // characters.
                if (hex.length == 1) result.append('0')
                result.append(hex)
            }
            return result.toString().lowercase()
        } catch (e: Throwable) {
            Log.e("VolcEngineAuthUtils", "sha256Hmac failed", e)
            return ""
        }
    }
}
