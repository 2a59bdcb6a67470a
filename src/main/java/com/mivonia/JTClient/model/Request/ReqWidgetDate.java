/*
 * Request identifying a customer by code, area code and mobile number. The three-argument
 * constructor sets all of them, and the no-argument one leaves them null.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqWidgetDate implements Serializable {

    //cusCode：可用分号【；】分割可查询多个客户编码
    public String cusCode;

    //areaCode：[0,086]
    public String areaCode;

    //cusMobile：客户手机号
    public String cusMobile;

    /**
     * Each value is wrapped in single quotes, so a null field shows as 'null', e.g.
     * cusCode='null'.
     */
    @Override
    public String toString() {
        return "ReqWidgetDate{" +
                "cusCode='" + cusCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", cusMobile='" + cusMobile + '\'' +
                '}';
    }

    public ReqWidgetDate(String cusCode, String areaCode, String cusMobile) {
        this.cusCode = cusCode;
        this.areaCode = areaCode;
        this.cusMobile = cusMobile;
    }

    public ReqWidgetDate() {
    }

}
