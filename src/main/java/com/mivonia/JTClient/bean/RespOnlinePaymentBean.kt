/*
 * Serializable wrapper for a nullable list of payment method items, default empty.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespOnlinePaymentBean(
    var payPaymentMethod: List<RespOnlinePaymentBeanItem>? = listOf()
):Serializable
