/*
 * Request holding one waybillId string, explicitly null until set.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqPcdID implements Serializable {
    /**
     *运单号，参数格式为:Ac1,Ac2,Ac3
     *
     */
    public String waybillId = null;

}
