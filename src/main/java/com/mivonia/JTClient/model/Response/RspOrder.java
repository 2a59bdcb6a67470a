/*
 * Serializable order record carrying sender and receiver details, pricing, payment, rating and
 * status fields, almost all as Strings, with nested RspSprinter and RspDroppoint objects. The
 * dimensions use nullable Float and isFold a nullable Boolean, so an unset value stays null
 * instead of becoming zero or false. Four decrypt fields sit beside the sender and receiver name
 * and phone fields. isSenderInfoEncrypt and isReceiverInfoEncrypt both start true, so the record
 * counts as holding encrypted data until code clears them.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspOrder implements Serializable {
  public String orderID;// J0000000001
  public String orderStatus;// 0-待寄件(商家已下单等待客户oncallorder)；1-运输中；2-派件中；3-已签收；
  public String orderTime;// 预约时间yyyy-MM-dd HH:mm:ss
  public String orderTimeNew;// 预约时间 yyyy-MM-dd 08:00:00-12:00:00
  public String sender;// 寄件人-加密
  public String senderAreaCode;// 寄件人国家区号
  public String senderPhone;// 寄件人电话 -加密
  public String senderAddr;// 寄件人详细地址
  public String senderPostcode;// 寄件人邮编
  public String senderArea;//xx省xx市xx区
  public String receiver;// 收件人
  public String receiverAreaCode;// 收件人国家区号
  public String receiverPhone;// 收件人电话 -加密
  public String receiverAddr;// 收件人详细地址
  public String receiverPostcode;//收件人邮编
  public String receiverArea;//xx省xx市xx区
  public String goodsName;// 货物名称
  public String unit;// 成交单号
  /**
   * Kept as text like the other amounts, so any weight or fee comparison must parse it first.
   */
  public String weight;// 重量
  public String productType;// 产品分类代码
  public String productTypeName;// 产品分类描述
  public String note;// 备注
  /**
   * Nested objects that are null when absent; toString prints them through string concatenation,
   * which writes null instead of throwing.
   */
  public RspSprinter sprinter;
  public RspDroppoint droppoint;
  public String hasRate;// 是否已评价
  public String isDropoff;// only
  public String dropoffType;// only
  public String quantity;// only
  /**
   * Boxed Float rather than float, so a missing dimension stays null; unboxing a null into
   * arithmetic throws NullPointerException.
   */
  public Float dimensionL;//len 体积L
  public Float dimensionW;//wid 体积W
  public Float dimensionH;//hig 体积H
  public String itemValue;//价值
  public String serviceType;//服务类型 01-5
  public String billcode;//运单号
  public String orderSource;//0默认下单,1看看下单
  /**
   * senderHasRate and receiverHasRate hold code strings and are separate from the single hasRate
   * field above.
   */
  public String senderHasRate;//寄件人是否评价 01/02(TRUE/FALSE) 全局评价
  public String receiverHasRate;//收件人是否评价 01/02(TRUE/FALSE) 全局评价
  public String senderScore;//寄件人分数1-5 全局评价总分
  public String receiverScore;//收件人分数1-5 全局评价总分
  public String signTime;//yy-MM-dd h:m:s
  public String signPerson;//签收人
  public String maxOrderTime;
  public String modifyFlag;//报价标识:00-非报价单；01-报价单
  public String couponCode;//优惠券兑换码
  public String goodsType;// 优惠券类型:现付/到付/寄付；、01-现付 02-寄付 代收款
  public String payPaymentStatus;//支付状态: 0-待付款、1-已付款、2-退款中、3-已退款、4-不需要支付',
  public String payPaymentMethod;//支付方式: aplipay -- 支付宝、 weixin -- 微信
  public String paymentModeCode;//付款方式代码，CC_CASH 为 DFOD
  public String otherFee;//其他费用
  /**
   * Held as text, so any arithmetic needs a parse first, and a null or non-numeric value fails at
   * that parse.
   */
  public String paymentAmount;//付款金额（单位：分）
  public String paymentUrl;//h5支付时，返回的跳转路径
  public String serviceTypePic;//支付icon。要给推荐二次支付
  public String serviceTypeAgeing;//服务类型-时效
  /**
   * orderID and orderId differ only in case and are separate fields, so setting one leaves the
   * other unchanged.
   */
  public String orderId; //下单订单号 10位/11位/12位
  public String createOrderTime;//创建下单时间
  public String paymentStatus;//优惠券折扣标志"01真实重量计费,02包材"
  public String bestPickTime;//揽件时间/上门取件时间
  /**
   * Boxed Boolean, so null, true and false are three distinct states; using it in a condition
   * without a null check throws NullPointerException when it is null.
   */
  public Boolean isFold;//纸箱折叠标示
  public String addInsurance;//保价标示，true or false
  public String insuredPriceName;//保价描述
  public String shippingRate;//运费
  public String insurance;//保价费用
  public String couponPrice;// 优惠金额
  public String handlingFee;//保价手续费
  /**
   * Not computed here: all five amounts are Strings set independently, so nothing keeps the
   * formula true. With shippingRate 20, insurance 2, handlingFee 1 and couponPrice 5, the formula
   * gives 20 + 2 + 1 - 5 = 18.
   */
  public String totalFreight;// 总金额 = 运费+保价费用+保价手续费-优惠金额
  public String personnelInformation;// 员工信息
  public String personnelInformationCode;//员工工号
  public String promptInformation;
  public String overallRating;
  public String queryType;//TRUE/FALSE 根据手机号查询中文匹配时用的 (TRUE 用中文查询，需要解密)
  public String waybillStatus;// 运单状态 -中文
  public String waybillStatusCode;// 运单状态码

  //加密字段存储
  public String decryptSender;
  public String decryptSenderPhone;
  public String decryptReceiver;
  public String decryptReceiverPhone;
  /**
   * Both flags are true as soon as the object is constructed, before any other field is set; as
   * boxed Booleans they can also be set to null, and an unboxing check would then throw.
   */
  public Boolean isSenderInfoEncrypt = true;//寄件人是否加密
  public Boolean isReceiverInfoEncrypt = true;//收件人是否加密
  public String senderPcd;//用于计算收寄件人详细信息是否完整
  public String receiverPcd;

  @Override
  public String toString() {
    // Prints the fields in declaration order with two changes: modifyFlag moves to the front, and
    // otherFee and paymentModeCode are left out. The decrypt fields are included, so a printed
    // RspOrder shows the decrypted names and phone numbers whenever they are set.
    return "RspOrder{" +
        "modifyFlag='" + modifyFlag + '\'' +
        "orderID='" + orderID + '\'' +
        ", orderStatus='" + orderStatus + '\'' +
        ", orderTime='" + orderTime + '\'' +
        ", orderTimeNew='" + orderTimeNew + '\'' +
        ", sender='" + sender + '\'' +
        ", senderAreaCode='" + senderAreaCode + '\'' +
        ", senderPhone='" + senderPhone + '\'' +
        ", senderAddr='" + senderAddr + '\'' +
        ", senderPostcode='" + senderPostcode + '\'' +
        ", senderArea='" + senderArea + '\'' +
        ", receiver='" + receiver + '\'' +
        ", receiverAreaCode='" + receiverAreaCode + '\'' +
        ", receiverPhone='" + receiverPhone + '\'' +
        ", receiverAddr='" + receiverAddr + '\'' +
        ", receiverPostcode='" + receiverPostcode + '\'' +
        ", receiverArea='" + receiverArea + '\'' +
        ", goodsName='" + goodsName + '\'' +
        ", unit='" + unit + '\'' +
        ", weight='" + weight + '\'' +
        ", productType='" + productType + '\'' +
        ", productTypeName='" + productTypeName + '\'' +
        ", note='" + note + '\'' +
        ", sprinter=" + sprinter +
        ", droppoint=" + droppoint +
        ", hasRate='" + hasRate + '\'' +
        ", isDropoff='" + isDropoff + '\'' +
        ", dropoffType='" + dropoffType + '\'' +
        ", quantity='" + quantity + '\'' +
        ", dimensionL=" + dimensionL +
        ", dimensionW=" + dimensionW +
        ", dimensionH=" + dimensionH +
        ", itemValue='" + itemValue + '\'' +
        ", serviceType='" + serviceType + '\'' +
        ", billcode='" + billcode + '\'' +
        ", orderSource='" + orderSource + '\'' +
        ", senderHasRate='" + senderHasRate + '\'' +
        ", receiverHasRate='" + receiverHasRate + '\'' +
        ", senderScore='" + senderScore + '\'' +
        ", receiverScore='" + receiverScore + '\'' +
        ", signTime='" + signTime + '\'' +
        ", signPerson='" + signPerson + '\'' +
        ", maxOrderTime='" + maxOrderTime + '\'' +
        ", couponCode='" + couponCode + '\'' +
        ", goodsType='" + goodsType + '\'' +
        ", payPaymentStatus='" + payPaymentStatus + '\'' +
        ", payPaymentMethod='" + payPaymentMethod + '\'' +
        ", paymentAmount='" + paymentAmount + '\'' +
        ", paymentUrl='" + paymentUrl + '\'' +
        ", serviceTypePic='" + serviceTypePic + '\'' +
        ", serviceTypeAgeing='" + serviceTypeAgeing + '\'' +
        ", orderId='" + orderId + '\'' +
        ", createOrderTime='" + createOrderTime + '\'' +
        ", paymentStatus='" + paymentStatus + '\'' +
        ", bestPickTime='" + bestPickTime + '\'' +
        ", isFold=" + isFold +
        ", addInsurance='" + addInsurance + '\'' +
        ", insuredPriceName='" + insuredPriceName + '\'' +
        ", shippingRate='" + shippingRate + '\'' +
        ", insurance='" + insurance + '\'' +
        ", couponPrice='" + couponPrice + '\'' +
        ", handlingFee='" + handlingFee + '\'' +
        ", totalFreight='" + totalFreight + '\'' +
        ", personnelInformation='" + personnelInformation + '\'' +
        ", personnelInformationCode='" + personnelInformationCode + '\'' +
        ", promptInformation='" + promptInformation + '\'' +
        ", overallRating='" + overallRating + '\'' +
        ", queryType='" + queryType + '\'' +
        ", waybillStatus='" + waybillStatus + '\'' +
        ", waybillStatusCode='" + waybillStatusCode + '\'' +
        ", decryptSender='" + decryptSender + '\'' +
        ", decryptSenderPhone='" + decryptSenderPhone + '\'' +
        ", decryptReceiver='" + decryptReceiver + '\'' +
        ", decryptReceiverPhone='" + decryptReceiverPhone + '\'' +
        ", isSenderInfoEncrypt=" + isSenderInfoEncrypt +
        ", isReceiverInfoEncrypt=" + isReceiverInfoEncrypt +
        ", senderPcd='" + senderPcd + '\'' +
        ", receiverPcd='" + receiverPcd + '\'' +
        '}';
  }
}
