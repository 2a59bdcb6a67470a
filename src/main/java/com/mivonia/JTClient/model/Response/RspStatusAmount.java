/*
 * Pairs an integer status with an amount string; selected starts false.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspStatusAmount implements Serializable {
    public int status;
    public   String amount;
    public boolean selected=false;
}
