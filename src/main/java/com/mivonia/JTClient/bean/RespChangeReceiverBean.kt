package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 修改收件人校验/提交的返回：确认弹窗显示标题、新收件信息、说明，以及按新地区计算的新旧运费
 */
class RespChangeReceiverBean(
    var title: String? = null,
    var info: String? = null,
    var desc: String? = null,
    var oldPrice: String? = null,
    var newPrice: String? = null
) : Serializable
