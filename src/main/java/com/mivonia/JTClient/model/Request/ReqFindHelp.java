/*
 * Paging request with page number, page size and language, all public strings.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFindHelp implements Serializable {
    public String pageNum;
    public String pageSize;
    public String lang;
}
