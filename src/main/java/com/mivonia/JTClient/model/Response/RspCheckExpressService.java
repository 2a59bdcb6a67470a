/*
 * Single boolean result that stays false when it is never set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspCheckExpressService implements Serializable {
  public boolean checkResult;
}
