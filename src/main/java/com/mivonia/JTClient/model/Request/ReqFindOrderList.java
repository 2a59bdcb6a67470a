/*
 * Paging request with string page fields and an int Type that defaults to 0.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFindOrderList implements Serializable {
    public String pageNum;
    public String pageSize;
    public int Type;
}
