/*
 * Serializable request holder with seven nullable fields, all defaulting to null.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * equals, hashCode and copy still include querySignImage, though toString omits it.
 */
data class ReqCommonBean (
    var staffName: String? = null,
    var staffCode: String? = null,
    var orderId: String? = null,
    var queryType: String? = null,
    var billCodes: String? = null,
    var lang: String? = null,
    var querySignImage: Int? = null,
): Serializable {
    /** querySignImage is left out of the text form */
    override fun toString(): String =
        "ReqCommonBean(staffName=$staffName, staffCode=$staffCode, orderId=$orderId, queryType=$queryType, billCodes=$billCodes, lang=$lang)"
}
