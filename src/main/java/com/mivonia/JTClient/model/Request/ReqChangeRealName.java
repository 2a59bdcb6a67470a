/*
 * Request carrying one name string, set only through the constructor with no checks.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqChangeRealName implements Serializable {

    private String name;

    public ReqChangeRealName(String name) {
        this.name = name;
    }
}
