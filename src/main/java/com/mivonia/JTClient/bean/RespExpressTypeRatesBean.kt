/*
 * Response wrapping a list of Rate entries, defaulting to an empty list.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespExpressTypeRatesBean(
    var Rates: List<Rate>? = listOf()
):Serializable
