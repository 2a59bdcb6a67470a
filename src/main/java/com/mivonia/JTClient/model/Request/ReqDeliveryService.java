/*
 * Request holding only a language string, supplied through the constructor and kept private.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqDeliveryService implements Serializable {

    private String lang;

    public ReqDeliveryService(String lang) {
        this.lang = lang;
    }
}
