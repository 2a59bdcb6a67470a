/*
 * Serializable insurance option; fee defaults to the string "0" and isSelect to false, and the
 * custom toString leaves isSelect out.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class InsuranceRate(
    var fee: String? = "0",
    var insuranceType: String? = null,
    var name: String? = null,
    var remark: String? = null,
    var isSelect: Boolean?=false
): Serializable {

    override fun toString(): String {
        return "InsuranceRate(fee=$fee, insuranceType=$insuranceType, name=$name, remark=$remark)"
    }
}
