/*
 * Order-sum query by source, carrying a date range, query type, status and source strings. Two
 * integer lists hold payment status and type filters, and both start empty rather than null, so
 * callers can add to them at once.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqFindOrderSourceSum implements Serializable {

    public String fromDate;

    public String endDate;

    public String queryType;

    /**
     * 支付状态
     */
    public ArrayList<Integer> payPaymentStatusList = new ArrayList<Integer>();
    /**
     *支付类型
     */
    public List<Integer> payPaymentTypeList=new ArrayList<Integer>();

    public String status;

    public String source;

    /**
     * Covers only the two dates, queryType and payPaymentStatusList; payPaymentTypeList, status
     * and source do not appear in this text.
     */
    @Override
    public String toString() {
        return "ReqFindOrderSourceSum{" +
                "fromDate='" + fromDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", queryType='" + queryType + '\'' +
                ", payPaymentStatusList=" + payPaymentStatusList +
                '}';
    }
}
