package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

/**
 * Gift item; goodsUrl and goodsClassifyUrl hold several image URLs joined by underscores.
 */
public class RspGoods implements Serializable {
  public String  goodsId;
  public String  goodsTitle;
  public String  goodsDescribe;
  public String  goodsContent;// 富文本
  public long price;
  public int  useDays;//商品使用天数
  public String  goodsType;//01默认普通积分礼品 02.定向礼品待遇和权益，不可流动可累计、03。定向礼品待遇和权益，可流动不可累计
  public int   position;//排序
  public String  goodsUrl;//商品图标 以下划线分隔
  /**
   * long stock counts; remStock is the stock that remains.
   */
  public long oriStock;//原始库存
  public long remStock; //剩余库存

  public int flag;// 0 兑换礼品；1已兑换礼品
  public String  goodsDetailUrl;//  商品详情
  public String  goodsClassify;// 商品分类：推荐、天猫超市、国际大牌、礼品卡、会员专享、数码礼品、限时惊喜、名酒世家、超级品牌、休闲生活、日常必备、其它
  public String  goodsClassifyUrl;//: 商品图标 以下划线分隔

  /**
   * Only the value 1 means out of stock; any other value, including the default 0, is treated as
   * available.
   */
  public int   outStock;//是否缺货:  1缺货/其他Ok

}
