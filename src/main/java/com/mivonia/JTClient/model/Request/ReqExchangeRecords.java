/*
 * Paging request with page number and size as strings, plus a goods-type string filter.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 获取会员卡兑换记录请求参数
 */
public class ReqExchangeRecords implements Serializable {

    public String pageNum;
    public String pageSize;
    public String goodsType;//实物：01；非实物：02

}
