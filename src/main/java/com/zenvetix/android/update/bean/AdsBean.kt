package com.zenvetix.android.update.bean

import java.io.Serializable

/**
 * 广告
 */
data class AdsBean(
    var advertisingAmount: TerminalEnumBean?,
    var advertisingCode: String?, // 广告code
    var advertisingFigures: List<AdvertisingFigure>?,//广告
    var advertisingTitle: String?,//广告标题
    var applicationCode: String?,//应用code
    var createTime: String?,
    var productCode: String?,//产品code
    var showTime: Int?,
    var updateTime: String?
) : Serializable
