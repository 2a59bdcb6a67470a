/*
 * Pairs a source label with an amount string, plus a selected flag that defaults to false;
 * toString prints all three.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspSourceAmount implements Serializable {
    public String source;
    public String amount;
    public boolean selected;

    @Override
    public String toString() {
        return "RspSourceAmount{" +
                "source='" + source + '\'' +
                ", amount='" + amount + '\'' +
                ", selected=" + selected +
                '}';
    }
}
