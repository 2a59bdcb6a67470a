/*
 * Serializable record of four String fields, faqCode, platform, siteUrl and flag, all printed
 * quoted by toString; nothing here checks or parses them.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspFaqDetail implements Serializable {

    public String faqCode;
    public String platform;
    public String siteUrl;
    public String flag;

    @Override
    public String toString() {
        return "RspFaqDetail{" +
                "faqCode='" + faqCode + '\'' +
                ", platform='" + platform + '\'' +
                ", siteUrl='" + siteUrl + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
