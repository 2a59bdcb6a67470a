/*
 * Request with an area code, a phone number and a security code, stored unchanged by the
 * constructor in the same order as its parameters.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqVerifyCode implements Serializable {

    private String areaCode;
    private String phoneNumber;
    private String securityCode;

    public ReqVerifyCode(String areaCode, String phoneNumber, String securityCode) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.securityCode = securityCode;
    }

}
