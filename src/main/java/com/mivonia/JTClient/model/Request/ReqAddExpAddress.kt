package com.mivonia.JTClient.model.Request

import java.io.Serializable

/**
 * Plain class rather than data class, so equality is by reference; the hand-written toString below
 * lists every field and must be updated when one is added.
 */
class ReqAddExpAddress(
        var Name:String? = null,// 姓名
        var areaCode:String? = null,// +60
        var PhoneNumber:String? = null,// 座机
        var City:String? = null,// 城市
        var Address:String? = null,// 详细地址
        var Postcode:String? = null// 邮编
) :Serializable {
    override fun toString(): String =
        "ReqAddExpAddress(Name=$Name, areaCode=$areaCode, PhoneNumber=$PhoneNumber, City=$City, Address=$Address, Postcode=$Postcode)"
}
