/*
 * Holds one bill code and a language string for a track request.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 单个运单轨迹 请求参数
 */
public class ReqOrderTrack implements Serializable {
    public String billCode;
    public String lang;
}
