/*
 * Serializable advertising figure whose fields are all nullable: the isSkip enum, the jump path,
 * the URL and two rich-text fields.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class AdvertisingFigure(
    var isSkip: TerminalEnumBean?,
    var jumpPath: String?,
    var url: String?,
    var richText: String?,
    var richTextUrl: String?
) : Serializable
