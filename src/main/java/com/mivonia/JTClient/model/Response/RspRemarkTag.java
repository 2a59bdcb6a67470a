/*
 * Holds one remark tag, an id with three phrase variants (chPhrase, enPhrase, indPhrase), printed
 * together by toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspRemarkTag  implements Serializable {

    public String  id;
    public String  chPhrase;
    public String  enPhrase;
    public String  indPhrase;

    /**
     * This is the only constructor, so there is no no-argument form; every tag gets all four
     * values at once, and any of them may still be null.
     */
    public RspRemarkTag(String id, String chPhrase, String enPhrase, String indPhrase) {
        this.id = id;
        this.chPhrase = chPhrase;
        this.enPhrase = enPhrase;
        this.indPhrase = indPhrase;
    }

    @Override
    public String toString() {
        return "RspRemarkTag{" +
                "id='" + id + '\'' +
                ", chPhrase='" + chPhrase + '\'' +
                ", enPhrase='" + enPhrase + '\'' +
                ", indPhrase='" + indPhrase + '\'' +
                '}';
    }
}
