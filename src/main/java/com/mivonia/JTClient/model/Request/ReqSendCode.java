/*
 * Code-sending request. Area code, phone number and language come from the constructor, while
 * verifyCode and vck are public and set afterwards.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqSendCode implements Serializable {

    private String areaCode;
    private String phoneNumber;
    private String lang;
    public String verifyCode;
    public String vck;

    public ReqSendCode(String areaCode, String phoneNumber, String lang) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.lang = lang;
    }

}
