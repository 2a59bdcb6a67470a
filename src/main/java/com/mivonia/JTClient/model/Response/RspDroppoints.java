/*
 * Serializable wrapper for a droppoints list of RspDroppoint; the list starts null.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspDroppoints implements Serializable {
  public ArrayList<RspDroppoint> droppoints;
}
