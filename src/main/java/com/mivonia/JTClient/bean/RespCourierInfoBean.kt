package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 快递员信息
 */
data class RespCourierInfoBean(
    var mobile: String? = null,
) : Serializable
