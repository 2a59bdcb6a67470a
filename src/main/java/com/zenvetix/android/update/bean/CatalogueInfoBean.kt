/*
 * A catalogue node with a code and a title; it nests child nodes of the same type, forming a tree,
 * and holds its own content entries.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class CatalogueInfoBean(
    var catalogueCode: String?,
    var catalogueTitle: String?,
    var childCatalogueInfos: List<CatalogueInfoBean>?,
    var contents: List<CatalogueContentBean>?,
) : Serializable
