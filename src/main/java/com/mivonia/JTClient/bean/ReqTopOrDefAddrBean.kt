package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * isDefault and isTop are nullable, so a request may carry either flag alone.
 */
data class ReqTopOrDefAddrBean(
        var id: String? = null,//地址 id
        var isDefault: Int? = null,//是否作为默认地址 0 非默认 1默认地址
        var isTop: Int? = null,//是否作为常用地址 0 非常用地址 1常用地址
) : Serializable
