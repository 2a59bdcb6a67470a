/*
 * Serializable wrapper for a list of RspCoupon; the list starts null.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspCouponList implements Serializable {
  public ArrayList<RspCoupon> couponList;
}
