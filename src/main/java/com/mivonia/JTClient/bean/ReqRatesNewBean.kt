package com.mivonia.JTClient.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 下单费用试算请求
 */
data class ReqRatesNewBean(
        @SerializedName("DimensionH") var dimensionH: String? = null,//包裹高 单位CM
        @SerializedName("DimensionL") var dimensionL: String? = null,//包裹长 单位CM
        @SerializedName("DimensionW") var dimensionW: String? = null,//包裹宽 单位CM
        var goodsType: String? = null,//物品类型
        var receiverAddr: String? = null,//收件人地址_三级区域码
        var senderAddr: String? = null,//寄件人地址_三级区域码
        var weight: String? = null,//重量(kg)
        var type: String? = null,//服务类型 ID
) : Serializable {

    // type is not part of the string form
    override fun toString(): String {
        // Omits type, so two requests differing only in service type print the same; equals and
        // hashCode still compare type.
        return "ReqRatesNewBean(DimensionH=$dimensionH, DimensionL=$dimensionL, DimensionW=$dimensionW, goodsType=$goodsType, receiverAddr=$receiverAddr, senderAddr=$senderAddr, weight=$weight)"
    }
}
