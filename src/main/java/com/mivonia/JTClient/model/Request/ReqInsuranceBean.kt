/*
 * Insurance inputs where goodsValue alone defaults to "0" rather than null.
 */
package com.mivonia.JTClient.model.Request

import java.io.Serializable

data class ReqInsuranceBean(
    var expressTypeCode: String?= null,
    var goodsType: String? = null,
    var goodsValue:String? = "0",
    var insuranceType:String? = null
):Serializable
