/*
 * Groups three lists, of RspBanner, RspHomeService and RspOnlineService, into one serializable
 * object whose lists start null; toString prints each list through its elements' own toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspBannerInfo implements Serializable {
  public ArrayList<RspBanner> banners;
  public ArrayList<RspHomeService> services;
  public ArrayList<RspOnlineService> onlineServices;
  
  @Override
  public String toString() {
    return "RspBannerInfo{" +
            "banners=" + banners +
            ", services=" + services +
            ", onlineServices=" + onlineServices +
            '}';
  }
}
