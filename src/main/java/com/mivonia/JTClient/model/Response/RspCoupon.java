/*
 * Serializable coupon record with public fields plus one static check, matchingProductType, that
 * tests whether a coupon's comma-separated productType list contains a given code. count starts at
 * 0 and canSelect at true; every other field keeps the Java default until set, and toString prints
 * all the fields.
 */
package com.mivonia.JTClient.model.Response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class RspCoupon implements Serializable {
  public String code;
  public String content;
  public String detailId;
  public String name;
  public int enableFlag;//子优惠券的生效状态
  public String startTime;
  public String endTime;
  public double minWeight; // 最小重量(包含)
  public double maxWeight; // 最大重量(包含), 0表示无上限
  public String useRange; // 01=大陆地区 02=港澳台 03=全球
  public int invalidFlag; // 01=长期有效 02=固定有效期 03=延长30天
  public String codType; // 01=优惠券 02=月饼券 03=联合积分
  public String payType; // 01=现付 02=寄付 空=全部
  public String url;
  public int count = 0;
  public String productType;
  public String thirdTicketName; // 第三方券名称. 联合积分券会有该字段, 否则为空
  public boolean thirdTicketFlag;// 第三方券正在被使用标识, 联合积分券会有该字段, TRUE=是 FALSE=不是
  public boolean canSelect = true;//优惠券可选 true=能选，false=不能选
  public boolean useCouponFlag;//是否能共享 true=能，false=不能
  public String useCouponFlagDesc;//是否能使用优惠券说明
  
  /**
   * Returns true only on an exact, case-sensitive match with one comma-separated entry: for
   * productType "01,03" and argument "03" the split gives ["01", "03"] and the loop returns true,
   * while " 03" with a leading space would not match. The coupon must be non-null; a null argument
   * returns false because equals(null) is false.
   */
  public static boolean matchingProductType(RspCoupon coupon, String productType) {
    // A null or empty productType skips the split and falls through to false.
    if(!TextUtils.isEmpty(coupon.productType)) {
      String[] split = coupon.productType.split(",");
      List<String> list = Arrays.asList(split);
      for(String type : list) {
        if(type.equals(productType)) {
          return true;
        }
      }
    }
    return false;
  }
  
  @Override
  public String toString() {
    return "RspCoupon{" +
            "code='" + code + '\'' +
            ", content='" + content + '\'' +
            ", detailId='" + detailId + '\'' +
            ", name='" + name + '\'' +
            ", enableFlag=" + enableFlag +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", minWeight=" + minWeight +
            ", maxWeight=" + maxWeight +
            ", useRange='" + useRange + '\'' +
            ", invalidFlag=" + invalidFlag +
            ", codType='" + codType + '\'' +
            ", payType='" + payType + '\'' +
            ", url='" + url + '\'' +
            ", count=" + count +
            ", productType='" + productType + '\'' +
            ", thirdTicketName='" + thirdTicketName + '\'' +
            ", thirdTicketFlag=" + thirdTicketFlag +
            ", canSelect=" + canSelect +
            ", useCouponFlag=" + useCouponFlag +
            ", useCouponFlagDesc='" + useCouponFlagDesc + '\'' +
            '}';
  }
}
