/*
 * Serializable address-book entry whose fields keep their plain Java names through JvmField; Java
 * callers reach the derived city through either getShowCity or getCity.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 地址簿条目。City 为真实城市名，MappingCity 为显示/校验用的映射路径（省/市/区），
 * city 取 MappingCity，为空时取 City。
 */
class RespAddressBookItemBean(
    @JvmField var Name: String? = null,
    @JvmField var PhoneNumber: String? = null,
    @JvmField var City: String? = null,
    @JvmField var MappingCity: String? = null,
    @JvmField var Address: String? = null,
) : Serializable {
    @JvmField var Id: String? = null
    @JvmField var Type: String? = null
    @JvmField var areaCode: String? = null
    // "1" 表示保存到地址簿
    @JvmField var isSave: String? = null
    // 1 默认地址
    @JvmField var isDefault: Int = 0
    // 1 置顶
    @JvmField var isTop: Int = 0
    @JvmField var selected: Boolean = false
    var isMultiSelect: Boolean = false

    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit getCity method
     * below.
     */
    @get:JvmName("getShowCity")
    val city: String?
        get() = if (MappingCity.isNullOrEmpty()) City else MappingCity

    fun getCity(): String? = city
}
