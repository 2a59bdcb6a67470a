/*
 * Serializable row with ID, Title and Content strings and no toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspFaqRow implements Serializable {
  public String ID;
  public String Title;
  public String Content;

}
