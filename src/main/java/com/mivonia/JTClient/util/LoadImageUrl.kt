/*
 * A Glide URL whose cache key is only the URL path, so the same image path under different hosts
 * or query strings shares one cache entry.
 */
package com.mivonia.JTClient.util

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import java.net.URL

class LoadImageUrl(url: URL) : GlideUrl(url) {

    private val imageUrl: String = url.toString()

    private fun getImageId(): String {
        return extractFileName(imageUrl)
    }

    override fun getCacheKey(): String {
        return getImageId()
    }

    private fun extractFileName(url: String): String {
        val path = Uri.parse(url).path
        return path ?: url
    }

}
