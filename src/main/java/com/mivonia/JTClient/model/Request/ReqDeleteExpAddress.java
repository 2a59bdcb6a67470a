/*
 * Request with one public Id string, left null until the caller assigns it.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 批量删除地址
 */
public class ReqDeleteExpAddress implements Serializable {
    public String Id;
}
