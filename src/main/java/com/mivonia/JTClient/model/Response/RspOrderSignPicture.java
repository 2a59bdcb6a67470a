/*
 * Serializable wrapper for a plain list of Strings; the list starts null.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

//运单签收图片用户modul
public class RspOrderSignPicture implements Serializable {
  public ArrayList<String> list;
}
