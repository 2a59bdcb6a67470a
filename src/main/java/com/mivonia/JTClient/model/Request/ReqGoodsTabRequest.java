/*
 * Request holding only a public goodsTitle string, null until set.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqGoodsTabRequest implements Serializable {
    public String goodsTitle;
}
