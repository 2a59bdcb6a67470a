/*
 * Request with a single public code field, left null until a caller sets it.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 优惠券 请求实体类
 */
public class ReqCoupon implements Serializable {
    public String code;

    public ReqCoupon() {
    }
}
