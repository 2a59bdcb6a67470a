/*
 * Gathers shared device and app fields for log records, reading model, brand, ABI and SDK level
 * from Build.
 */
package com.zenvetix.android.log

import android.os.Build
import com.google.gson.Gson

data class LogPublicField(
    val app_key: String = "",
    val device_id: String = "",
    val app_version: String = "v1.0",
    val device_model: String = Build.MODEL,
    val device_brand: String = Build.BRAND,
    val cpuAbi: String = Build.SUPPORTED_ABIS.getOrNull(0) ?: Build.CPU_ABI,
    val platform_type: String = "Android",
    val system_version: Int = Build.VERSION.SDK_INT,
    val content: Any? = null
) {
    /**
     * Gson skips null fields by default, so content is left out of the JSON when it is unset.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
