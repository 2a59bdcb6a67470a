package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

/**
 * Widget counts and the latest order in each direction.
 */
public class RspWidgetData implements Serializable {
  public int fromMeCount;
  public int toMeCount;
  /**
   * Orders are null when absent, while both counts default to 0.
   */
  public RspOrder fromMeOrder;
  public RspOrder toMeOrder;
}
