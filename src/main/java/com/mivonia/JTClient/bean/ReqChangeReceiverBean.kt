/*
 * Holds an order id plus a new receiver's name, phone, area and address, all optional.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ReqChangeReceiverBean(
    var orderId: String? = null,

    var receiver: String? = null,

    var receiverPhone: String? = null,

    var receiverArea: String? = null,

    var receiverAddr: String? = null
) : Serializable
