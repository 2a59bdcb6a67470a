/*
 * Request with a single public remarkType string that callers set before use.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFindCommonRemarkList implements Serializable {
    public String remarkType;
}
