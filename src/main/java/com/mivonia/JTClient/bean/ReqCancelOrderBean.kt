/*
 * Names an order to cancel with its reason, explanation and explanation code. Every field starts
 * null.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ReqCancelOrderBean(
    var cancelExplain: String? = null,
    var cancelExplainCode: String? = null,
    var orderID: String? = null,
    var reason: String? = null
) : Serializable
