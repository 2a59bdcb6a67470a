/*
 * Serializable wrapper around a list of RspRemarkTag; the list starts null until assigned, and
 * toString prints it.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspCommonRemarkList implements Serializable {
  public ArrayList<RspRemarkTag> remarkTags;
  
  @Override
  public String toString() {
    return "RspCommonRemarkList{" +
            "remarkTags=" + remarkTags +
            '}';
  }
}
