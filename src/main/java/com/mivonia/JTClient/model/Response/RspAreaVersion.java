/*
 * Serializable holder for one version string, with a toString that wraps it in quotes.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspAreaVersion implements Serializable {
  public String version;
  
  @Override
  public String toString() {
    return "RspAreaVersion{" +
            "version='" + version + '\'' +
            '}';
  }
}
