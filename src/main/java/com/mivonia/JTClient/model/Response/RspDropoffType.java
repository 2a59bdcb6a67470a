/*
 * Serializable id and name pair; the single constructor takes both values, and there is no
 * no-argument constructor.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspDropoffType implements Serializable {
  public String id;
  public String name;
  
  public RspDropoffType(String id, String name) {
    this.id = id;
    this.name = name;
  }
}
