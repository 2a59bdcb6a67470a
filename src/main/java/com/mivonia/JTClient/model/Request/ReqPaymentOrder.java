/*
 * Payment request bundling an order id, a return URL, a payment method and an amount, each kept as
 * a public string that starts null.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqPaymentOrder implements Serializable {

    /**
     * 订单号
     * */
    public String orderId;

    /**
     * 支付回调
     * */
    public String returnUrl;

    /**
     * 支付方式参数
     * */
    public String paymentMethod;

    /**
     * 金额
     * */
    public String amount;

}
