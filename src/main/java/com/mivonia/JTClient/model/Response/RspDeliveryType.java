/*
 * Serializable delivery service type record with nine public String fields and no toString, so
 * printing it shows only the default Object identity.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspDeliveryType implements Serializable {
  public String serviceTypeId;
  public String serviceTypeName;//服务类型名称
  public String serviceTypeDesc;
  public String serviceTypeETA;
  public String serviceTypeCoverage;//配送覆盖范围—②门到点(终点)③门到门()
  public String serviceTypeInformation;//运费说明
  public String serviceTypePic;
  public String isPickup;//是否允许上门揽件 
  public String isDropoff;//是否允许站点自送 
}
