/*
 * Holds a bill's scan details as a mutable, serializable value object. Every property is nullable
 * and has a default, so an instance can be built empty and filled in field by field. The
 * data-class equals, hashCode and copy still cover all constructor properties.
 */
package com.mivonia.JTClient.model.Response

import java.io.Serializable

/**
 * Every property except scanTime defaults to null or 0. scanTime starts as a fresh ScanTime per
 * instance, so it stays non-null unless it is set to null explicitly.
 */
data class RspBillDetailNew(
    var billCode: String? = null,
    var code: Int? = 0,
    var customerTracking: String? = null,
    var scanByName: String? = null,
    var scanNetworkCity: String? = null,
    var scanNetworkCode: String? =null,
    var scanNetworkContact: String? = null,
    var scanNetworkId: Int? = 0,
    var scanNetworkName: String? = null,
    var scanNetworkProvince: String? = null,
    var scanNetworkTypeId: String? = null,
    var scanSiteLatitude: String? = null,
    var scanSiteLongitude: String? = null,
    var scanTime: ScanTime? = ScanTime(),
    var scanTypeName: String? = null,
    var staffContact: String? = null,
    var staffName: String? = null,
    var status: String? = null,
    var nextStopName: String? = null,
    var nextStopTypeId: String? = null,
    var nextNetworkCode: String? = null,
    var haveSignImage: Int? = null


): Serializable {
    /**
     * Replaces the generated toString and prints nineteen properties, putting nextStopTypeId after
     * customerTracking. It leaves out nextStopName, nextNetworkCode and haveSignImage.
     */
    override fun toString(): String {
        return "RspBillDetailNew(billCode=$billCode, code=$code, customerTracking=$customerTracking, " +
                "nextStopTypeId=$nextStopTypeId, scanByName=$scanByName, scanNetworkCity=$scanNetworkCity, " +
                "scanNetworkCode=$scanNetworkCode, scanNetworkContact=$scanNetworkContact, " +
                "scanNetworkId=$scanNetworkId, scanNetworkName=$scanNetworkName, " +
                "scanNetworkProvince=$scanNetworkProvince, scanNetworkTypeId=$scanNetworkTypeId, " +
                "scanSiteLatitude=$scanSiteLatitude, scanSiteLongitude=$scanSiteLongitude, " +
                "scanTime=$scanTime, scanTypeName=$scanTypeName, staffContact=$staffContact, " +
                "staffName=$staffName, status=$status)"
    }
}
