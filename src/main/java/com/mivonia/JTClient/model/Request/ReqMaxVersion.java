/*
 * Two string fields, platform and language, null until the caller assigns them.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 最新版本 请求参数
 */
public class ReqMaxVersion implements Serializable {
    public String platform;
    public String language;
}
