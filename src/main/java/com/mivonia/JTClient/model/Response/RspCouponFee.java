/*
 * Serializable holder for one couponFee value kept as a String, printed unquoted by toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspCouponFee implements Serializable {
  public String couponFee;
  
  @Override
  public String toString() {
    return "RspCouponFee{" +
            "couponFee=" + couponFee +
            '}';
  }
}
