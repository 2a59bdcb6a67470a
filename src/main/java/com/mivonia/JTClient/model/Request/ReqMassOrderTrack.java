package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 批量运单轨迹 请求参数
 */
public class ReqMassOrderTrack implements Serializable {

    /**
     * 运单号，参数格式为:Ac1,Ac2,Ac3
     * */
    public String billCodes;

    /**
     * 语言
     * */
    public String lang;
}
