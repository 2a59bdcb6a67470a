/*
 * Order-list query with a date range, query type, source, status and paging, all as strings. Two
 * integer lists hold the payment status and payment type filters. Both lists start empty rather
 * than null, so callers can add to them directly, and an unused filter stays an empty list.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqFindOrderNewList implements Serializable {
    /**
     *查询订单开始时间
     *
     */
    public String fromDate;

    /**
     *查询订单结束时间
     */
    public String endDate;

    /**
     *查询类型
     */
    public String queryType;

    /**
     *来源
     */
    public String source;

    /**
     *支付状态
     */
    public ArrayList<Integer> payPaymentStatusList = new ArrayList<Integer>();

    /**
     *支付类型
     */
    public List<Integer> payPaymentTypeList=new ArrayList<Integer>();

    /**
     *页码
     */
    public String pageNum;

    /**
     *每页数量
     */
    public String pageSize;

    /**
     *状态
     */
    public String status;

}
