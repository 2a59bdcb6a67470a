/*
 * Request with one customerOrderId string, explicitly initialised to null until set.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqJudgeOrderID implements Serializable{
    /**
     *商家订单号
     *
     */
    public String customerOrderId = null;

}
