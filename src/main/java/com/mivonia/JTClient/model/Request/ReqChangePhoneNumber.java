/*
 * Phone-number change request whose area code, new number and security code are stored exactly as
 * passed, with no encoding or checks.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqChangePhoneNumber implements Serializable {

    private String areaCode;
    private String phoneNumber;
    private String securityCode;

    public ReqChangePhoneNumber(String areaCode, String phoneNumber, String securityCode) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.securityCode = securityCode;
    }
}
