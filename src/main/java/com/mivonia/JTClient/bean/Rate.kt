/*
 * Describes one shipping rate option: product type, price, weight range, insurance, remark and
 * delivery estimate, plus a match flag with its message and the isMore and isSelected flags.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * Text fields default to empty strings and flags to false, except notMatchMsg, which starts null.
 * The generated equals compares all fifteen properties, so two rates that differ only in
 * isSelected are not equal.
 */
data class Rate(
    var estimateDays: String? = "",
    var productType: String? = "",
    var productTypeName: String? = "",
    var shippingRate: String? = "",
    var serviceTypePic: String? = "",
    var insurance: String? = "",
    var minWeight: String? = "",
    var maxWeight: String? = "",
    var remark: String? = "",
    var isMatch: Boolean? = false,
    var notMatchMsg:String? = null,

    var isMore: Boolean? = false,
    var isSelected: Boolean?=false,
    var otherFee: String?="",
    var estimateDate: String?="",
) : Serializable {
    // otherFee and estimateDate are left out of the text form
    override fun toString(): String {
        // Replaces the generated data-class toString.
        return "Rate(estimateDays=$estimateDays, productType=$productType, productTypeName=$productTypeName, shippingRate=$shippingRate, serviceTypePic=$serviceTypePic, insurance=$insurance, minWeight=$minWeight, maxWeight=$maxWeight, remark=$remark, isMatch=$isMatch, notMatchMsg=$notMatchMsg, isMore=$isMore, isSelected=$isSelected)"
    }
}
