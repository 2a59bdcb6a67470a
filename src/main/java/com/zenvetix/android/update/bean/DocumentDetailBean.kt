/*
 * Serializable document record with the same four nullable fields as DocumentListBean, plus a
 * nullable mutable list of catalogue entries.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class DocumentDetailBean(
    var documentCode: String?,
    var documentName: String?,
    var linkAddress: String?,
    var accessStencil: TerminalEnumBean?,
    var catalogueInfos: MutableList<CatalogueInfoBean>?
) : Serializable
