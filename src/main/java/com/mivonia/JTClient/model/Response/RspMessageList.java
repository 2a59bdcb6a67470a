/*
 * Serializable wrapper for RspMessage rows; toString prints the list, or null if it was never set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspMessageList implements Serializable {
  public ArrayList<RspMessage> rows;
  
  @Override
  public String toString() {
    return "RspMessageList{" +
            "rows=" + rows +
            '}';
  }
}
