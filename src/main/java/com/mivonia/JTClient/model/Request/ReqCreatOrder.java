/*
 * Order-creation request. It is a flat set of public fields that callers fill and that toString
 * prints one by one. Three static checks read the sender, recipient and package fragments of the
 * delivery-order screen. Each check shows one centred short toast and returns false on the first
 * problem it finds, and returns true otherwise. The sender and recipient checks share
 * validContact, so both apply the same four-field rule and the same message.
 */
package com.mivonia.JTClient.model.Request;

import android.content.Context;
import android.text.TextUtils;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.ui.home.DeliveryOrderPackageFragment;
import com.mivonia.JTClient.ui.home.DeliveryOrderRecipientsFragment;
import com.mivonia.JTClient.ui.home.DeliveryOrderSenderFragment;
import com.mivonia.JTClient.util.ToastUtils;

import java.io.Serializable;

public class ReqCreatOrder implements Serializable {
    public String sender;//寄方姓名
    public String senderAddr;//寄方地址
    public String senderArea;//寄方地区
    public String senderAreaCode;//寄方地区编码
    public String senderPhone;//寄方电话
    public String senderPostcode;//寄方邮编
    public String receiver;//收方姓名
    public String receiverAddr;//收方地址
    public String receiverArea;//收方地区
    public String receiverAreaCode;//收方地区编码
    public String receiverPostcode;//收方邮编
    public String receiverPhone;//收方电话
    public String goodsName;//物品名称
    public String unit;//单位
    public String weight;//重量
    public String productType;//国内打包寄送物流类型
    public String productTypeName;//物流类型
    public String note;//备注
    public String saveSender;//是否保存 寄件人信息
    public String saveReceiver;//是否保存 收件人信息

    public String oriOrderID;//原始订单ID
    public String createordertime;//订单实际产生时间

    public String isDropoff;//是否上门取件
    public String dropoffType;//取件方式 1 定时 2 现在

    public String quantity;//件数
    /**
     * Boxed Floats, so an unset dimension stays null rather than 0, and toString prints it as
     * null.
     */
    public Float dimensionL;//长(CM)
    public Float dimensionW;//宽(CM)
    public Float dimensionH;//高(CM)

    /**
     * 保价金额
     */
    public String itemValue;

    //保险类型[1-保险,2-保价,3-保前拍照]

    public String addInsurance;

    /**
     * 保险或报价金额
     */
    public String insurance;
    public String goodsType;
    public String couponCode;
    public String couponDetailId;
    /**
     * Primitive float, so it reads 0 when never set, unlike the boxed dimensions above, which stay
     * null.
     */
    public float couponFee;
    public String paymentMethodName;
    public String totalWeight;
    public String insuredType;

    /**
     * 寄件方信息校验：姓名、电话、城市、地址都必须填写，否则提示
     */
    public static boolean validSenderValue(DeliveryOrderSenderFragment fragment, Context context) {
        // The fragment getters are passed in the order name, phone, city, address, matching
        // validContact's parameter order.
        return validContact(context, fragment.getSenderName(), fragment.getSenderPhone(), fragment.getSenderCity(), fragment.getSenderAddress());
    }

    /**
     * 收件方信息校验，规则同寄件方
     */
    public static boolean validRecipientValue(DeliveryOrderRecipientsFragment fragment, Context context) {
        return validContact(context, fragment.getRecipientsName(), fragment.getRecipientsPhone(), fragment.getRecipientsCity(), fragment.getRecipientsAddress());
    }

    /**
     * 包裹信息校验：物品名称、服务类型必填，重量必须大于0
     */
    public static boolean validPackageValue(DeliveryOrderPackageFragment fragment, Context context) {
        // Name and service are checked before the weight, so the weight string is parsed only once
        // both are filled.
        if (TextUtils.isEmpty(fragment.getItemName()) || TextUtils.isEmpty(fragment.getPackageService())) {
            ToastUtils.ToastShortCenter(context, context.getString(R.string.Please_fill_in_the_blanks_completely));
            return false;
        }
        // Float.parseFloat throws on null or non-numeric text, and nothing here catches it.
        // Example: "0" and "-2" both give the weight toast and false, while "0.5" passes and the
        // method returns true.
        if (Float.parseFloat(fragment.getPackageWeight()) <= 0) {
            ToastUtils.ToastShortCenter(context, context.getString(R.string.Weight_must_greater_than_0));
            return false;
        }
        return true;
    }

    /**
     * Short-circuits on the first null or empty value. Whitespace-only text counts as filled,
     * since TextUtils.isEmpty checks only for null and zero length. One toast text covers all four
     * fields, so the message does not say which one is missing.
     */
    private static boolean validContact(Context context, String name, String phone, String city, String address) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            ToastUtils.ToastShortCenter(context, context.getString(R.string.Please_fill_in_the_blanks_completely));
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, while the dimensions, itemValue, insurance and
        // couponFee are printed bare. receiverPhone comes before receiverPostcode here, the
        // reverse of the field declaration order.
        return "ReqCreatOrder{" +
                "sender='" + sender + '\'' +
                ", senderAddr='" + senderAddr + '\'' +
                ", senderArea='" + senderArea + '\'' +
                ", senderAreaCode='" + senderAreaCode + '\'' +
                ", senderPhone='" + senderPhone + '\'' +
                ", senderPostcode='" + senderPostcode + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverAddr='" + receiverAddr + '\'' +
                ", receiverArea='" + receiverArea + '\'' +
                ", receiverAreaCode='" + receiverAreaCode + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverPostcode='" + receiverPostcode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", unit='" + unit + '\'' +
                ", weight='" + weight + '\'' +
                ", productType='" + productType + '\'' +
                ", productTypeName='" + productTypeName + '\'' +
                ", note='" + note + '\'' +
                ", saveSender='" + saveSender + '\'' +
                ", saveReceiver='" + saveReceiver + '\'' +
                ", oriOrderID='" + oriOrderID + '\'' +
                ", createordertime='" + createordertime + '\'' +
                ", isDropoff='" + isDropoff + '\'' +
                ", dropoffType='" + dropoffType + '\'' +
                ", quantity='" + quantity + '\'' +
                ", dimensionL=" + dimensionL +
                ", dimensionW=" + dimensionW +
                ", dimensionH=" + dimensionH +
                ", itemValue=" + itemValue +
                ", addInsurance='" + addInsurance + '\'' +
                ", insurance=" + insurance +
                ", goodsType='" + goodsType + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", couponDetailId='" + couponDetailId + '\'' +
                ", couponFee=" + couponFee +
                ", paymentMethodName='" + paymentMethodName + '\'' +
                ", totalWeight='" + totalWeight + '\'' +
                ", insuredType='" + insuredType + '\'' +
                '}';
    }
}
