/*
 * Serializable record describing one delivery service type, with ten public String fields and a
 * toString that prints each one quoted. It has the same fields as RspDeliveryType, except that
 * serviceTypeInformation is replaced by serviceTypeRemark and productType.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspDeliveryService implements Serializable {
  public String serviceTypeId;
  public String serviceTypeName;//服务类型名称
  public String serviceTypeDesc;
  public String serviceTypeETA;
  public String serviceTypeCoverage;//配送覆盖范围—②门到点(终点)③门到门()
  public String serviceTypePic;
  /**
   * Kept as a String, like isDropoff, so any check on it must compare text.
   */
  public String isPickup;//是否允许上门揽件
  public String isDropoff;//是否允许站点自送
  public String serviceTypeRemark;
  public String productType;
  
  @Override
  public String toString() {
    return "RspDeliveryService{" +
            "serviceTypeId='" + serviceTypeId + '\'' +
            ", serviceTypeName='" + serviceTypeName + '\'' +
            ", serviceTypeDesc='" + serviceTypeDesc + '\'' +
            ", serviceTypeETA='" + serviceTypeETA + '\'' +
            ", serviceTypeCoverage='" + serviceTypeCoverage + '\'' +
            ", serviceTypePic='" + serviceTypePic + '\'' +
            ", isPickup='" + isPickup + '\'' +
            ", isDropoff='" + isDropoff + '\'' +
            ", serviceTypeRemark='" + serviceTypeRemark + '\'' +
            ", productType='" + productType + '\'' +
            '}';
  }
}
