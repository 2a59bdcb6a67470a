/*
 * Holds one order-signing record decoded from JSON, with each SerializedName key mapped onto the
 * matching constructor property.
 */
package com.mivonia.JTClient.model.Response

import com.google.gson.annotations.SerializedName

data class RspOrderSign(
    @SerializedName("id") val id: Long,
    @SerializedName("cusCode") val cusCode: String,
    @SerializedName("cusName") val cusName: String,
    @SerializedName("mobile") val mobile:String,
    @SerializedName("cardNo") val cardNo: String,
    @SerializedName("cardImg") val cardImg: String,
    @SerializedName("processStatus") val processStatus: String,
    @SerializedName("signFlag") val signFlag: Int,
    @SerializedName("signTime") val signTime: String,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("signFile") val signFile: String
)
