/*
 * Serializable holder for RspOrder rows together with a separate total count.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspOrderList implements Serializable {
  public int total;
  public ArrayList<RspOrder> rows;
}
