/*
 * Wraps a list of RspSourceAmount entries under the single field amounts.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspSourceAmountList implements Serializable{
    public ArrayList<RspSourceAmount> amounts;
}
