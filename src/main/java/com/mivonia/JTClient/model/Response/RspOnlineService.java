/*
 * Serializable record of six String fields for an online service entry, printed quoted by
 * toString. The android field holds a text flag rather than a boolean, so any check on it must
 * compare its text.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspOnlineService implements Serializable {
  public String title;
  public String imageUrl;
  public String servicesUrl;//点击跳转的连接
  public String android;//在线客服是否显示 true=显示 false=不显示
  public String loginRequired;
  public String userInfoCollected;
  
  @Override
  public String toString() {
    return "RspOnlineService{" +
            "title='" + title + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", servicesUrl='" + servicesUrl + '\'' +
            ", android='" + android + '\'' +
            ", loginRequired='" + loginRequired + '\'' +
            ", userInfoCollected='" + userInfoCollected + '\'' +
            '}';
  }
}
