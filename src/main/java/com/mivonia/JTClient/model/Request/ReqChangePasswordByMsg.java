/*
 * Password-reset request keyed by a security code. The area code, phone number and code are stored
 * as given, while the password goes through DESUtils.encrypt first. If encryption throws, the
 * trace is printed and password stays null.
 */
package com.mivonia.JTClient.model.Request;

import com.mivonia.JTClient.util.DESUtils;

import java.io.Serializable;

public class ReqChangePasswordByMsg implements Serializable {

    private String areaCode;
    private String phoneNumber;
    private String securityCode;
    private String password;

    public ReqChangePasswordByMsg(String areaCode, String phoneNumber, String securityCode, String password) {
        this.areaCode = areaCode;
        this.phoneNumber = phoneNumber;
        this.securityCode = securityCode;
        try {
            this.password = DESUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
