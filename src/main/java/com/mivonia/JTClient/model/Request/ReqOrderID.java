/*
 * Order lookup request with four fields that all start null: a pay number, an order id, a query
 * type string and an array of order numbers.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqOrderID implements Serializable{

    /**
     *订单号
     *
     */
    public String payNo = null;

    /**
     *运单号
     *
     */
    public String orderID = null;

    /**
     *1 查询原始订单号对应的AC单号列表
     *
     */
    public String queryType = null;
    /**
     * 多个订单号(预下单有值  下完单获取状态使用单个订单号)
     */
    public String [] orderList =null;
}
