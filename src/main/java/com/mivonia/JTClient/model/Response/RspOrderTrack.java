/*
 * Serializable track record joining a process code string, a details list of RspBillDetailNew and
 * a billCode; toString prints the list through its elements' own toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspOrderTrack implements Serializable {
  public String process;// 0-待寄件(商家已下单等待客户oncallorder)；1-运输中；2-派件中；3-已签收；
  public ArrayList<RspBillDetailNew> details;
  public String billCode;
  
  @Override
  public String toString() {
    return "RspOrderTrack{" +
            "process='" + process + '\'' +
            ", details=" + details +
            ", billCode='" + billCode + '\'' +
            '}';
  }
}
