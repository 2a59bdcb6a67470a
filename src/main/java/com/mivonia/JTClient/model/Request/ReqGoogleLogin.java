/*
 * Request with an id_token and a code, both private and set only through the constructor.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqGoogleLogin implements Serializable {

    private String id_token;
    private String code;

    public ReqGoogleLogin(String id_token, String code) {
        this.id_token = id_token;
        this.code = code;
    }
}
