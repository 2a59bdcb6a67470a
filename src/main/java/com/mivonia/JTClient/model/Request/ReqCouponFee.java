/*
 * Public-field request combining a freight charge, a city and a coupon code; freightChare is a
 * primitive float defaulting to 0.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 运费估算 请求实体类
 */
public class ReqCouponFee implements Serializable {
    public float freightChare;
    public String city;
    public String couponCode;

    public ReqCouponFee() {
    }
}
