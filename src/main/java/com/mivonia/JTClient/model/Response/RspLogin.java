/*
 * Serializable login result holding a sessionid and a whetherPopover flag kept as a String, both
 * printed quoted by toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspLogin implements Serializable {
  public String sessionid;
  //用户首次登陆的时候是否进行弹窗 // 1:true  0:false
  public String whetherPopover;
  
  @Override
  public String toString() {
    return "RspLogin{" +
            "sessionid='" + sessionid + '\'' +
            ", whetherPopover='" + whetherPopover + '\'' +
            '}';
  }
}
