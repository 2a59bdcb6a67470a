/*
 * Serializable wrapper for a list of RspService that starts as an empty ArrayList, so it is not
 * null unless reassigned.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFindExpressService implements Serializable {
  public ArrayList<RspService> services = new ArrayList<>();
  
  @Override
  public String toString() {
    return "RspFindExpressService{" +
            "services=" + services +
            '}';
  }
}
