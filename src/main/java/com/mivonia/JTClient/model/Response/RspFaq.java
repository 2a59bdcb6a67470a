/*
 * Serializable holder for RspFaqRow rows together with a separate total count.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspFaq implements Serializable {
  public int total;
  public ArrayList<RspFaqRow> rows;
}
