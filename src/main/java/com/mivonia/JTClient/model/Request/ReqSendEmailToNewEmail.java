/*
 * Request with an email, a boxed enablePromotion flag and a language, all set by the constructor.
 * The flag can be null as well as true or false.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqSendEmailToNewEmail implements Serializable {

    private String email;
    private Boolean enablePromotion;
    private String lang;

    public ReqSendEmailToNewEmail(String email, Boolean enablePromotion, String lang) {
        this.email = email;
        this.enablePromotion = enablePromotion;
        this.lang = lang;
    }
}
