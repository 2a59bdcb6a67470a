/*
 * Serializable wrapper for a MyContacts list of RespAddressBookItemBean; toString prints the list
 * through each element's own toString.
 */
package com.mivonia.JTClient.model.Response;

import com.mivonia.JTClient.bean.RespAddressBookItemBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RspExpAddress implements Serializable {
  public ArrayList<RespAddressBookItemBean> MyContacts;
  
  @Override
  public String toString() {
    return "RspExpAddress{" +
            "MyContacts=" + MyContacts +
            '}';
  }
}
