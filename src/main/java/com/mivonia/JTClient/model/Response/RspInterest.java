/*
 * Serializable record whose title and description come in three parallel pairs,
 * zhTitle/zhDescribe, idTitle/idDescribe and enTitle/enDescribe, so any lookup must pick one pair
 * by its prefix. position is a String, so any ordering by it compares text rather than numbers.
 * toString prints all ten fields quoted.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspInterest implements Serializable {
  public String interestId;
  public String memberId;
  public String zhTitle;
  public String zhDescribe;
  public String idTitle;
  public String idDescribe;
  public String enTitle;
  public String enDescribe;
  public String position;
  public String icon;
  
  @Override
  public String toString() {
    return "RspInterest{" +
            "interestId='" + interestId + '\'' +
            ", memberId='" + memberId + '\'' +
            ", zhTitle='" + zhTitle + '\'' +
            ", zhDescribe='" + zhDescribe + '\'' +
            ", idTitle='" + idTitle + '\'' +
            ", idDescribe='" + idDescribe + '\'' +
            ", enTitle='" + enTitle + '\'' +
            ", enDescribe='" + enDescribe + '\'' +
            ", position='" + position + '\'' +
            ", icon='" + icon + '\'' +
            '}';
  }
}
