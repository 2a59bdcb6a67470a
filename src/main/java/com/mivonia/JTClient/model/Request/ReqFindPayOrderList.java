/*
 * Pending-payment lookup holding a payment method, a payment status and an order creation time
 * window, all as public strings.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFindPayOrderList implements Serializable {

    /**
     * Every new instance starts with this fixed method string; callers may overwrite it, and the
     * other three fields start null.
     */
    public String payPaymentMethod="SHOPEEPAY";

    /**
     * 	SHOPEEPAY_PAYING
     */
    public String payPaymentStatus;

    /**
     * 开始时间
     */
    public String createOrderStartTime;

    /**
     * 结束时间
     */
    public String createOrderEndTime;

    /**
     * All four fields are quoted, so an unset time bound prints as 'null'.
     */
    @Override
    public String toString() {
        return "ReqFindPayOrderList{" +
                "payPaymentMethod='" + payPaymentMethod + '\'' +
                ", payPaymentStatus='" + payPaymentStatus + '\'' +
                ", createOrderStartTime='" + createOrderStartTime + '\'' +
                ", createOrderEndTime='" + createOrderEndTime + '\'' +
                '}';
    }
}
