package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 获取 预计揽件时间字典
 */
data class ReqExpectPickupTimeBean(
    var code: String? = null,
) : Serializable
