/*
 * Paged goods request whose page fields are public, while the classify id and language are private
 * and set only by a constructor.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqGoodsList implements Serializable {

    public String pageNum;
    public String pageSize;
    private String goodsClassifyId;//商品分类id

    private String lang;


    /**
     * The fourth argument is the classify id, after lang, which differs from the field declaration
     * order.
     */
    public ReqGoodsList(String pageNum, String pageSize, String lang, String goodsClassifyId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.lang = lang;
        this.goodsClassifyId = goodsClassifyId;
    }

    /**
     * The three-argument form leaves goodsClassifyId null.
     */
    public ReqGoodsList(String pageNum, String pageSize, String lang) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.lang = lang;
    }

}
