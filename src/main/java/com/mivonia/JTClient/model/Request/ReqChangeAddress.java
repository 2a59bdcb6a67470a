/*
 * Serializable request holding a city, an address and a postcode, all three private and set only
 * by the constructor, in that argument order.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqChangeAddress implements Serializable {

    private String city;
    private String address;
    private String postcode;

    public ReqChangeAddress(String city, String address, String postcode) {
        this.city = city;
        this.address = address;
        this.postcode = postcode;
    }
}
