/*
 * Describes one order's payment record within a bill query result. Every field is a nullable
 * string, mostly defaulting to empty, with payStatus defaulting to "0" (unpaid), so codes and
 * amounts are text that callers must parse.
 */
package com.mivonia.JTClient.bean

/**
 * 查询账单信息
 */

data class RspOrderPayStatusBean(

    /** 会员code */
    var customerCode: String? = "",

    /** 会员客户端录入时间（用于客户端的时间处理） */
    var inputTime: String? = "",

    /** 是否仅自送（1：自送；0：收派，默认为空不送0处理） */
    var isDropoff: String? = "",

    /** 账单拼单最大下单时间 */
    var maxOrderTime: String? = "",

    /**订单ID*/
    var orderId: String? = "",

    /** 金额 */
    var payMoney: String? = "",

    /** 支付状态（1：已支付；0：没有支付；-1：支付异常） */
    var payStatus: String? = "0",

    /** 支付方式（1：键盘支付；2：扫码支付；3：在线支付） */
    var payType: String? = "",

    /**【录入的时候传空】支付ID */
    var paymentId: String? = "",

    /** 上门取件时间 */
    var bestPickTime: String? = "",

    // 支付方式 1：微信小程序,2：微信公众号,3：支付宝,4：客户端扫码
    var payPaymentMethod: String? = "",

    /**下单时间*/
    var createOrderTime: String? = "",

    /**支付时间*/
    var payTime: String? = ""
) {

    /**
     * Only the first ten properties are printed; payPaymentMethod, createOrderTime and payTime are
     * left out of the text, though the data class equality and hashing still use them.
     */
    override fun toString(): String {
        return "RspOrderPayStatusBean(customerCode=$customerCode, inputTime=$inputTime, isDropoff=$isDropoff, maxOrderTime=$maxOrderTime, orderId=$orderId, payMoney=$payMoney, payStatus=$payStatus, payType=$payType, paymentId=$paymentId, bestPickTime=$bestPickTime)"
    }
}
