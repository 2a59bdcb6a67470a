/*
 * A named catalogue entry with a link address and content type, Serializable like the catalogue
 * tree that lists it.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class CatalogueContentBean(
    var contentName: String?,
    var linkAddress: String?,
    var contentType: TerminalEnumBean?,
) : Serializable
