package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 删除用户账号
 */
public class ReqDeleteUser implements Serializable {
    //校验appkey
    public String platform;
}
