/*
 * Order-sum query by status with a date range, query type, status and source. Its payment status
 * and type lists start empty, never null, on construction.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqFindOrderStatusSum implements Serializable {

    public String fromDate;

    public String endDate;

    public String queryType;

    /**
     *支付状态
     */
    public List<Integer> payPaymentStatusList = new ArrayList<Integer>();

    /**
     *支付类型
     */
    public List<Integer> payPaymentTypeList=new ArrayList<Integer>();


    /**
     *订单状态
     */
    public String status;

    public String source;

}
