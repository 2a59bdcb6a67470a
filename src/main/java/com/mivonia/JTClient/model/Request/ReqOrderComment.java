/*
 * Order comment fields; rate and evaluateType are ints that default to 0 when unset.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 订单评价 请求参数，tags 为逗号分隔的标签 id
 */
public class ReqOrderComment implements Serializable {
    public String orderID;
    public int rate;
    public String sugguestion;
    public String tags;
    public int evaluateType;
}
