/*
 * Carries goods, weight, product, sender city, payment mode, freight and receiver area as nullable
 * strings, so numeric values travel as text.
 */
package com.mivonia.JTClient.model.Request

import java.io.Serializable

data class ReqCouponListBean(
    var goodsType: String? = null,
    var weight: String? = null,
    var productType: String? = null,
    var senderCityName: String? = null,
    var paymentModeCode: String? = null,
    var totalFreight: String? = null,
    var receiverArea: String? = null,
    var receiverAreaId: String? = null
):Serializable
