/*
 * Serializable request carrying one suggestion string, set only by the constructor, with no setter
 * or getter.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqAddSugguestion implements Serializable {

    private String sugguestion;

    public ReqAddSugguestion(String sugguestion) {
        this.sugguestion = sugguestion;
    }
}
