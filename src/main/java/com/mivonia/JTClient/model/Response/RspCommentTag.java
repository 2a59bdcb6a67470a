/*
 * Serializable id and content pair with an isSelected flag that starts false.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspCommentTag implements Serializable {
  public boolean isSelected = false;
  public String id;
  public String content;
}
