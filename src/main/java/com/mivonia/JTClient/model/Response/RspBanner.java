/*
 * Serializable holder of five public String fields for a banner entry, printed quoted by toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspBanner implements Serializable {
  public String Title;
  public String BannerImageURL;
  public String BannerURL;
  /**
   * Kept as a String, like userInfoCollected, so nothing here turns it into a boolean and any
   * check must compare the text.
   */
  public String loginRequired;
  public String userInfoCollected;
  
  @Override
  public String toString() {
    return "RspBanner{" +
            "Title='" + Title + '\'' +
            ", BannerImageURL='" + BannerImageURL + '\'' +
            ", BannerURL='" + BannerURL + '\'' +
            ", loginRequired='" + loginRequired + '\'' +
            ", userInfoCollected='" + userInfoCollected + '\'' +
            '}';
  }
}
