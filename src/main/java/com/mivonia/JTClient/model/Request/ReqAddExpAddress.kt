/*
 * Request body for adding an address. Gson writes five fields under the capitalised keys from
 * @SerializedName, while areaCode has no annotation and is sent under its own property name.
 */
package com.mivonia.JTClient.model.Request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReqAddExpAddress(
        @SerializedName("Name") var name:String? = null,// 姓名
        var areaCode:String? = null,// +60
        @SerializedName("PhoneNumber") var phoneNumber:String? = null,// 座机
        @SerializedName("City") var city:String? = null,// 城市
        @SerializedName("Address") var address:String? = null,// 详细地址
        @SerializedName("Postcode") var postcode:String? = null// 邮编
) :Serializable {
    /**
     * A plain class gets no generated toString, so this lists every field for logging, labelled by
     * its JSON key.
     */
    override fun toString(): String =
        "ReqAddExpAddress(Name=$name, areaCode=$areaCode, PhoneNumber=$phoneNumber, City=$city, Address=$address, Postcode=$postcode)"
}
