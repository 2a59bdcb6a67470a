/*
 * Upload signing data; getOssKey returns path whenever key is null or empty.
 */
package com.zenvetix.android.log.upload

data class UploadInfo(
    val key: String?,
    val path: String?,
    val url: String?,
    val contentType: String?
) {
    fun getOssKey(): String? = if (key.isNullOrEmpty()) path else key
}
