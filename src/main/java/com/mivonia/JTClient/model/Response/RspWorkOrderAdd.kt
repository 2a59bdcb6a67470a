/*
 * Carries a list of strings under page, which may be null.
 */
package com.mivonia.JTClient.model.Response

data class RspWorkOrderAdd (
    val page: List<String>?
)
