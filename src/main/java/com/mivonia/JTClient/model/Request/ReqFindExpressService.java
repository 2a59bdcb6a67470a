/*
 * Route-and-parcel query holding origin, destination, language, goods type and weight, all as
 * public strings that start null.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFindExpressService implements Serializable {

    /**
     * 寄件国家
     */
    public String origin;

    /**
     * 收件地
     */
    public String destination;

    /**
     * 语言
     */
    public String lang;

    /**
     * 物品类型
     */
    public String goodsType;

    /**
     * 重量
     */
    public String weight;

    /**
     * Every field is quoted in the output, and an unset one prints as the text null, e.g.
     * origin='null'.
     */
    @Override
    public String toString() {
        return "ReqFindExpressService{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", lang='" + lang + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
