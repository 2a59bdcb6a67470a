/*
 * Wraps a list of RspStatusAmount entries; the empty constructor leaves amounts null.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspStatusAmountList implements Serializable {
    public ArrayList<RspStatusAmount> amounts;

    public RspStatusAmountList() {
    }
}
