/*
 * Two int codes and a language string; unset ints default to 0.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 评价标签 请求参数，type：1 好评，2 差评
 */
public class ReqEvaluateLabel implements Serializable {
    public int type;
    public int evaluateType;
    public String lang;
}
