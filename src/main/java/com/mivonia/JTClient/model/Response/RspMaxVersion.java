/*
 * Wraps one RspVersion object under the key version, null until set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspMaxVersion implements Serializable {
  public RspVersion version;
}
