package com.zenvetix.android.update.bean

import java.io.Serializable

/**
 * 公告
 */
data class AnnouncementBean(
    var announcementCode: String?, // 公告code
    var announcementContent: String?,//公告内容
    var announcementLabel: String?,//公告标签
    var announcementTitle: String?,//公告标题
    var announcementUrl: String?,//公告链接
    var createById: String?,
    var createByName: String?,
    var createTime: String?,
    var isPlaceTop: Boolean = false,
    var placeTopSortNum: Int = 0,
    var id: Long?,
    var productCode: String?,//产品code
    var updateById: String?,
    var updateByName: String?,
    var updateTime: String?
) : Serializable
