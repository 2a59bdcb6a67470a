/*
 * Wraps the list of drop-off types, which is null until set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.List;

public class RspFindDropoffList implements Serializable {
  public List<RspDropoffType> dropoffTypes;
}
