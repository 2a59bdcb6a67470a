/*
 * Request carrying one username string, stored as given by the constructor, with no setter.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqChangeRealUserName implements Serializable {


    private String username;

    public ReqChangeRealUserName(String username) {
        this.username = username;
    }
}
