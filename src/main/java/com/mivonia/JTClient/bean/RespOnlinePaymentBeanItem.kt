/*
 * Serializable payment method entry; fees kept as text, default flag as Int.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespOnlinePaymentBeanItem(
    var paymentMethodName:String? = null,
    var handlingFees:String? = null,
    var isDefault:Int? = null
):Serializable
