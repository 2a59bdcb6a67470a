/*
 * Serializable wrapper for a Droppoints list of RspDroppoint, the same element type that
 * RspDroppoints holds.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFindSites implements Serializable {
  public ArrayList<RspDroppoint> Droppoints;
  
  @Override
  public String toString() {
    return "RspFindSites{" +
            "Droppoints=" + Droppoints +
            '}';
  }
}
