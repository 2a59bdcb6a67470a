/*
 * Serializable record for one drop point site, made up mostly of String fields for location,
 * contact and coordinates, with isOpen as the only boolean; toString prints every field.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspDroppoint implements Serializable {
  public String id;
  public String siteCode;//站点编码
  public String siteName;//选择结果
  public String range;
  public String town;
  public String countyarea;
  public String province;
  public String city;
  public String recpayFlag;
  public String siteLeader;
  public String sitePhone;
  public String siteAddr;
  /**
   * Latitude and longitude, like distance, are Strings, so callers must parse them before any
   * numeric use, and a null or malformed value will fail at that parse rather than here.
   */
  public String latitude;
  public String longitude;
  public String businesshours;
  public String distance;
  /**
   * Defaults to false when never assigned.
   */
  public boolean isOpen;
  
  @Override
  public String toString() {
    return "RspDroppoint{" +
            "id='" + id + '\'' +
            ", siteCode='" + siteCode + '\'' +
            ", siteName='" + siteName + '\'' +
            ", range='" + range + '\'' +
            ", town='" + town + '\'' +
            ", countyarea='" + countyarea + '\'' +
            ", province='" + province + '\'' +
            ", city='" + city + '\'' +
            ", recpayFlag='" + recpayFlag + '\'' +
            ", siteLeader='" + siteLeader + '\'' +
            ", sitePhone='" + sitePhone + '\'' +
            ", siteAddr='" + siteAddr + '\'' +
            ", latitude='" + latitude + '\'' +
            ", longitude='" + longitude + '\'' +
            ", businesshours='" + businesshours + '\'' +
            ", distance='" + distance + '\'' +
            ", isOpen=" + isOpen +
            '}';
  }
}
