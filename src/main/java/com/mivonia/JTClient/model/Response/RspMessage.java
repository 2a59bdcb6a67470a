/*
 * Serializable message record with plain String fields, rating fields and link flags.
 * loginRequired, userInfoCollected, advertUrl, signTime and receiverName start as empty strings
 * rather than null, and itemSource starts at 0.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspMessage implements Serializable {
  public String id;
  public String title;
  public String imageUrl;
  public String createAt;
  public String releaseBy;
  public String content;


  //我的消息需求
  public String validFrom;
  public String validTo;
  public String rateOrderId;//运单号
  public boolean hasRate;//是否评价
  public int evaluateType;//评价类型 1:评价公司网点 2:评价专员 3:评价公司网点和专员
  public String loginRequired = "";
  public String userInfoCollected = "";
  public String advertUrl = "";
  public String signTime = "";//签收时间
  public String receiverName = "";//收件人名字
  public int itemSource = 0;//0默认，1看看

  /**
   * Leaves out loginRequired, userInfoCollected, advertUrl, signTime and receiverName, so those
   * fields never appear in the printed output.
   */
  @Override
  public String toString() {
    return "RspMessage{" +
        "id='" + id + '\'' +
        ", title='" + title + '\'' +
        ", imageUrl='" + imageUrl + '\'' +
        ", createAt='" + createAt + '\'' +
        ", releaseBy='" + releaseBy + '\'' +
        ", content='" + content + '\'' +
        ", validFrom='" + validFrom + '\'' +
        ", validTo='" + validTo + '\'' +
        ", rateOrderId='" + rateOrderId + '\'' +
        ", hasRate=" + hasRate +
        ", evaluateType=" + evaluateType +
        ", itemSource=" + itemSource +
        '}';
  }
}
