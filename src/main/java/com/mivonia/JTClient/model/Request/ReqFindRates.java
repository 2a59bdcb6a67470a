/*
 * Rate query carrying both addresses, a goods type, and a boxed weight and three dimensions that
 * stay null until set.
 */
package com.mivonia.JTClient.model.Request;

import android.text.TextUtils;

import java.io.Serializable;

public class ReqFindRates implements Serializable {

    public String senderAddr;
    public String receiverAddr;
    public String goodsType;
    public Float weight;
    public Float DimensionL;
    public Float DimensionH;
    public Float DimensionW;

    /**
     * True when either address is null or empty, or weight is null; goodsType and the dimensions
     * are not checked. Example: weight 0f with both addresses filled gives false, since only null
     * counts as missing.
     */
    public boolean isValueNull() {
        return TextUtils.isEmpty(senderAddr)||TextUtils.isEmpty(receiverAddr)||weight==null;
    }

    @Override
    public String toString() {
        return "ReqFindRates{" +
                "senderAddr='" + senderAddr + '\'' +
                ", receiverAddr='" + receiverAddr + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", weight=" + weight +
                ", DimensionL=" + DimensionL +
                ", DimensionH=" + DimensionH +
                ", DimensionW=" + DimensionW +
                '}';
    }
}
