package com.mivonia.JTClient.bean

/**
 * equals and hashCode compare all four fields, while toString prints only two. Every field
 * defaults to an empty string, not null.
 */
data class Row(
    var advertUrl: String? = "",
    var advertisingContent: String? = "",
    var loginRequired : String? = "",
    var userInfoCollected : String? = ""
) {
    // Only the first two fields are printed
    override fun toString(): String {
        return "Row(advertUrl=$advertUrl, advertisingContent=$advertisingContent)"
    }
}
