/*
 * Response wrapping a list of InsuranceRate entries, defaulting to an empty list.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespInsuranceBean(
    var insuranceRate: List<InsuranceRate>? = listOf()
):Serializable{
    override fun toString(): String {
        return "RspInsuranceBean(insuranceRate=$insuranceRate)"
    }
}
