package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 *获取 字典列表
 */
data class ReqDictionaryDataBean(
    var code: String? = null,
) : Serializable
