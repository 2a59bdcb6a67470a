/*
 * Serializable holder for a single ImageURL string, null until set, which toString prints quoted.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspHomeService implements Serializable {
  public String ImageURL;
  
  @Override
  public String toString() {
    return "RspHomeService{" +
            "ImageURL='" + ImageURL + '\'' +
            '}';
  }
}
