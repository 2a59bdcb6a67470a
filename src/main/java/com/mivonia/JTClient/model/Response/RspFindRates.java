/*
 * Serializable wrapper for a Rates list of RspRate, null until assigned; toString prints it.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFindRates implements Serializable {
  public ArrayList<RspRate> Rates;
  
  @Override
  public String toString() {
    return "RspFindRates{" +
            "Rates=" + Rates +
            '}';
  }
}
