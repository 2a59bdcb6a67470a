/*
 * Request with public phone number, area code and email strings, all null by default.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqVerifyRegister implements Serializable{

    public String phoneNumber;
    public String areaCode;
    public String email;

}
