/*
 * Serializable wrapper for a faqList of RspFaqDetail; toString prints the list, or null if it was
 * never set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFaqList implements Serializable {
    public ArrayList<RspFaqDetail> faqList;

    @Override
    public String toString() {
        return "RspFaqList{" +
                "faqList=" + faqList +
                '}';
    }
}
