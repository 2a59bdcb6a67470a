/*
 * Request body for editing an address. With no @SerializedName, Gson uses the capitalised property
 * names such as Id and PhoneNumber as JSON keys, unlike areaCode.
 */
package com.mivonia.JTClient.model.Request

import java.io.Serializable

class ReqModifyExpAddress(
        var Id: String? = null,
        var Name: String? = null,// 姓名
        var areaCode: String? = null,// +60
        var PhoneNumber: String? = null,// 座机
        var City: String? = null,// 城市
        var Address: String? = null,// 详细地址
        var Postcode: String? = null,// 邮编
        var Type: String? = null //1发件人，2收件人
) : Serializable {
    /**
     * A plain class gets no generated toString, so this spells out all eight fields.
     */
    override fun toString(): String =
        "ReqModifyExpAddress(Id=$Id, Name=$Name, areaCode=$areaCode, PhoneNumber=$PhoneNumber, City=$City, Address=$Address, Postcode=$Postcode, Type=$Type)"
}
