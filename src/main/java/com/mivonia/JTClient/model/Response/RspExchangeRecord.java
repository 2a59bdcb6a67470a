package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

/**
 * One exchange record; image holds several URLs joined by underscores, so it must be split on "_"
 * before display.
 */
public class RspExchangeRecord implements Serializable {
  public String exchangeId;
  public String exchangeName;//商品名
  public String exchangeTitle;//商品标题
  public String exchangeContent;//商品内容
  /**
   * long, so large point totals do not overflow.
   */
  public long usedScore;//使用的积分
  public String image;//商品图片，下划线分隔的多张图片
  public String createTime;//兑换日期
  public String sender;//寄件人姓名
  
  public String receiverName;//收件人姓名
  public String receiverPhone;//收件人电话号
  public String receiverProv;//收件人省份
  public String receiverCity;//收件人城市
  public String receiverArea;//收件人区县
  public String receiverAddress;//收件人详细地址
  public String billCode;//运单号
  public String waybillStatus;//订单状态(0:已取消，1：待揽件，2：揽件中，3：已揽件；4：派件中，5：已签收，6：未签收)
  public String exchangeType; //类型
  public String exchangeCode; //用于判断是否显示再次兑换券和提醒发货按钮
  public String exchangePhone; //商家电话
  public String exchangeSource; //商家地址
}
