/*
 * Serializable wrapper for a details list of RspDeliveryService; toString prints the list, or null
 * if it was never set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspDeliveryServices implements Serializable {
  public ArrayList<RspDeliveryService> details;
  
  @Override
  public String toString() {
    return "RspDeliveryServices{" +
            "details=" + details +
            '}';
  }
}
