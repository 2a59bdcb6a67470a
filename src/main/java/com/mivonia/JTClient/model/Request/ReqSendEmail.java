/*
 * Email request whose address and language are fixed by the constructor. verifyCode, vck, sign and
 * timeStamp are public and start null for the caller to fill.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqSendEmail implements Serializable {

    private String emailAddress;
    private String lang;

    public String verifyCode;
    public String vck;
    public String sign;
    public String timeStamp;

    public ReqSendEmail(String emailAddress, String lang) {
        this.emailAddress = emailAddress;
        this.lang = lang;
    }


}
