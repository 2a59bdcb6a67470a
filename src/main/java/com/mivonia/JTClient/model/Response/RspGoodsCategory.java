/*
 * Serializable category holder combining a list of RspGoods with the category's goodsClassify,
 * goodsClassifyId and goodsClassifyUrl strings.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspGoodsCategory implements Serializable {
  public ArrayList<RspGoods> goods;
  public String goodsClassify;//  商品分类：example: 推荐、天猫超市、国际大牌、礼品卡、会员专享、数码礼品、限时惊喜、...
  public String goodsClassifyId;//商品分类id： example: 1、2、3、4
  public String goodsClassifyUrl;//: 商品图标 以下划线分隔

}
