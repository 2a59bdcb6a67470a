/*
 * Wraps a nullable list of Row items, empty by default.
 */
package com.mivonia.JTClient.bean

data class RespNotifyBean(
    var rows: List<Row>? = listOf()
)
