/*
 * Serializable product entry; every field is nullable yet defaults to empty, zero or false.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class Rows(
    var productPicture: String? = "",
    var productZhName: String? = "" ,
    var sorting : Int? = 0,
    var isSelected : Boolean? = false,
    var batchMarking : Int? = 0
):Serializable
