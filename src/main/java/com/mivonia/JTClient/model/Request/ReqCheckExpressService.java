/*
 * Plain request fields: origin, destination and service strings, null until assigned.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 检查快递服务 请求参数
 */
public class ReqCheckExpressService implements Serializable {
    public String origin;
    public String destination;
    public String service;
}
