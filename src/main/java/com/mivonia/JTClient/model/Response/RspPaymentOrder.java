/*
 * Holds the two redirect links returned for a payment order, one for the app and one over HTTP;
 * toString prints both for logging.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspPaymentOrder implements Serializable {
    public String redirectUrlApp;
    public String redirectUrlHttp;

    @Override
    public String toString() {
        return "RspPaymentOrder{" +
                "redirectUrlApp='" + redirectUrlApp + '\'' +
                ", redirectUrlHttp='" + redirectUrlHttp + '\'' +
                '}';
    }
}
