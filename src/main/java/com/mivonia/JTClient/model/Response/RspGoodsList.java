/*
 * Serializable holder for RspGoods rows together with a separate total count.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspGoodsList implements Serializable {
  public int total;
  public ArrayList<RspGoods> rows;

}
