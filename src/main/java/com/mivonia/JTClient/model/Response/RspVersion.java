/*
 * All four version fields are strings, versionCode included, null when unset.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspVersion implements Serializable {
  public String versionCode;
  public String versionName;
  public String size;
  public String remark;
}
