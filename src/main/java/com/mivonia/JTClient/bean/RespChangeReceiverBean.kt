package com.mivonia.JTClient.bean

import java.io.Serializable

/**
 * 修改收件人校验/提交的返回，页面只判断是否为空
 */
class RespChangeReceiverBean : Serializable
