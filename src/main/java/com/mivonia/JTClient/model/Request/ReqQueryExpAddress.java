package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 查询地址簿 请求参数（无字段）
 */
public class ReqQueryExpAddress implements Serializable {
}
