/*
 * Holds request parameters, each a nullable String defaulting to null, so callers can set only the
 * fields they have.
 */
package com.zenvetix.android.update.bean

data class ReqVersionBean(
    var versionCode:String?=null,
    var grayCoded: String?=null,//灰度码
    var mobileNumber: String?=null,//手机号码
    var networkType: String?=null,//网络类型
    var ipAddress: String?=null,//Ip地址
    var latitudeAndLongitude: String?=null,//经纬度
    var appCode: String?=null//应用code码(标记码)
)
