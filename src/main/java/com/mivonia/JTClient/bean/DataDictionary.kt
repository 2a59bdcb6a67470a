/*
 * Serializable dictionary entry with all fields nullable; isSelected defaults to false rather than
 * null, so new entries start unselected.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class DataDictionary(
    var categoryName: String?=null,
    var code: String?=null,
    var name: String?=null,
    var remark: String?=null,
    var isOther: Int?=null,
    var isSelected:Boolean?=false
) : Serializable
