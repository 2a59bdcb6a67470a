/*
 * Serializable holder of four int fields, each defaulting to 0.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspMessageOptions implements Serializable {
  public int cancel;
  public int onProcess;
  public int onDelivery;
  public int delivered;
}
