/*
 * Serializable holder for RspExchangeRecord rows together with a separate total count.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspExchangeRecords implements Serializable {
  public ArrayList<RspExchangeRecord> rows;
  public int total;
}
