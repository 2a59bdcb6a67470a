/*
 * Serializable document entry with a nullable code, name, link and access enum.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class DocumentListBean(
    var documentCode: String?,
    var documentName: String?,
    var linkAddress: String?,
    var accessStencil: TerminalEnumBean?
) : Serializable
