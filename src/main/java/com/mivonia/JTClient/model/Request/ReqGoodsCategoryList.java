/*
 * Paging request that also carries a goods title and a classify id; every field is a public
 * string.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 商品类别列表请求参数
 */
public class ReqGoodsCategoryList implements Serializable {
    public String pageNum;
    public String pageSize;
    public String goodsTitle;
    public String goodsClassifyId;
}
