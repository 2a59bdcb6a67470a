/*
 * Serializable wrapper for a nullable list of Rows, empty by default.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespSentServerBean(
    var rows: List<Rows>? = listOf()
):Serializable
