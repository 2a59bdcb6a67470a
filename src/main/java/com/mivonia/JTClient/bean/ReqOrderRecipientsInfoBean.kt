/*
 * Carries what the recipient-detail step of an order collects (recipient contact and address,
 * parcel type and size, insurance, coupon, service type, fees and notes) as mutable nullable
 * fields with defaults, so the object can start empty and be filled step by step. It is
 * Serializable, so it can be passed whole, and its RspService and RspCoupon fields must then be
 * serializable too or writing fails. Each intercept method checks one group of fields and returns
 * true when that group is incomplete, showing an error toast unless isToast is false. clearAllData
 * resets most inputs for a new order.
 */
package com.mivonia.JTClient.bean

import android.text.TextUtils
import com.zenvetix.android.common.utils.MyToastUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspCoupon
import com.mivonia.JTClient.model.Response.RspService
import java.io.Serializable

/**
 * 到地址详情页面 传给详情页面数据
 * */
data class ReqOrderRecipientsInfoBean(

    /**
     * 保价开关
     * */
    var isDisableInsurance: Boolean = false,

    /**
     * 保价费用 输入保价金额之后的费用
     * */
    var addInsurance: String? = null,

    /**
     * 优惠券Code
     * */
    var couponCode: String? = null,

    /**
     * 优惠券名称
     * */
    var couponName: String? = null,

    /**
     * 优惠券明细ID
     * */
    var couponDetailId: String? = null,

    /**
     * 优惠券优惠后金额（这个根据用户选择的优惠券算出来的）
     * */
    var couponFee: String? = null,

    /**下单时间*/
    var createordertime: String? = null,

    /**任意方体积开关(一体尺寸开关) */
    var isOpenVolumeSwitch: Boolean? = false,

    /**高*/
    var dimensionH: String? = null,

    /**长*/
    var dimensionL: String? = null,

    /**宽*/
    var dimensionW: String? = null,

    /**商品名称*/
    var goodsName: String? = null,

    /**商品类型*/
    var goodsType: String? = null,

    /**是否是其他类型商品*/
    var isSelectOther: Boolean? = false,

    /**添加保险费用*/
    var insurance: String? = null,

    /**保价类型*/
    var insuredType: String? = null,

    /**商品价格*/
    var itemValue: String? = null,

    /**是否折叠*/
    var isFold: Boolean? = true,

    /**运输类型*/
    var productType: String? = null,

    /**运输类型对应名称*/
    var productTypeName: String? = null,

    /**运输类型费用*/
    var expressTypeFee: String? = null,

    /**其他附加服务费*/
    var otherFee: String? = null,

    /**物品件数*/
    var quantity: String? = null,

    /**接收人名称*/
    var receiver: String? = null,

    /**接收人地址*/
    var receiverAddr: String? = null,

    /**收件人所在城市*/
    var receiverArea: String? = null,

    /**收件人手机区号*/
    var receiverAreaCode: String? = "62",

    /**接收人手机号码*/
    var receiverPhone: String? = null,

    /**接收人邮编*/
    var receiverPostcode: String? = null,

    /**是否保存到默认地址*/
    var saveReceiver: String? = null,

    /**体积重*/
    var volumeWeight: String? = null,

    /**实际重*/
    var weight: String? = null,
    /**是否给骑手备注*/
    var isSelectTalkOther:Boolean? = false,

    /**同意给骑手备注名称*/
    var note: String? = null,

    /**计费重量*/
    var chargedWeight: String? = null,

    /**服务费金额*/
    var serviceChargeFee: String? = null,

    var serverTypeUrl: String? = null,

    /**当前选择的服务类型*/
    var serviceTypeETA: String? = null,

    /**数据对象 (里面数据是从接口里面返回的数据 临时保存对应数据用于参数类型从后台返回) */
    var rspService: RspService? = null,

    /**缓存优惠券对象*/
    var rspCoupon: RspCoupon? = null,

    /**选择的支付方式*/
    var paymentModeCode:String? = null,


) : Serializable {

    /**
     * 收件人信息是否为空拦截
     */
    fun receiverInfoEmptyIntercept(isToast: Boolean = true): Boolean {
        // TextUtils.isEmpty is true for null or a zero-length string, so a name of only spaces
        // still passes, and receiverPostcode is not required here.
        if (TextUtils.isEmpty(receiver) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverArea) || TextUtils.isEmpty(receiverAddr)) {
            // With isToast false the method only reports the result, so a caller can test
            // completeness without showing anything.
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_receiver_info))
            }
            // True means block: the caller should stop, which is the opposite sense of an isValid
            // check.
            return true
        }
        return false
    }


    /**
     * 物品类型 名称 是否为空拦截
     */
    fun parcelTypeEmptyIntercept(isToast: Boolean = true): Boolean {
        // Checks run in a fixed order and return at the first gap, so at most one toast shows:
        // type first, then name, then weight.
        if (TextUtils.isEmpty(goodsType)) {
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_parcel_type_select_intercept))
            }
            return true
        }
        // Both branches test goodsName but pick different messages. With isSelectOther true and
        // goodsName "" the other-name hint shows, and otherwise the item-type prompt shows. A null
        // isSelectOther takes the else branch.
        if (isSelectOther == true) {
            if (TextUtils.isEmpty(goodsName)) {
                if (isToast) {
                    MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_parcel_item_type_other_name_hint))
                }
                return true
            }
        } else {
            if (TextUtils.isEmpty(goodsName)) {
                if (isToast) {
                    MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_parcel_item_type_intercept))
                }
                return true
            }
        }
        // Only presence is checked, so weight "0" or "abc" passes, and volumeWeight and
        // chargedWeight are not required.
        if (TextUtils.isEmpty(weight)) {
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_goods_info_real_weight_empty_intercept))
            }
            return true
        }
        return false
    }

    /**
     * 商品信息是否为空拦截
     */
    fun goodsInfoEmptyIntercept(isToast: Boolean = true): Boolean {
        // Unlike parcelTypeEmptyIntercept, this looks at neither isSelectOther nor weight, and
        // either missing field gives the same message.
        if (TextUtils.isEmpty(goodsType) || TextUtils.isEmpty(goodsName)) {
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_goods_info_empty_hint))
            }
            return true
        }
        return false
    }

    /**
     * 体积尺寸是否为空拦截
     */
    fun volumeEmptyIntercept(isToast: Boolean = true): Boolean {
        // Dimensions are required only when the volume switch is on; false or null skips the check
        // and returns false.
        if (isOpenVolumeSwitch == true) {
            // All of length, width and height must be non-empty; with L "10", W "10" and H null
            // the method returns true.
            if (TextUtils.isEmpty(dimensionL) || TextUtils.isEmpty(dimensionW) || TextUtils.isEmpty(
                    dimensionH
                )
            ) {
                if (isToast) {
                    MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_goods_info_volume_empty))
                }
                return true
            }
        }
        return false
    }




    /**是否需要和骑手说的哪些话拦截*/
    fun talkEmptyIntercept(isToast: Boolean = true): Boolean {
        // A note is demanded only when the courier-note option is ticked; with it off or null, an
        // empty note passes.
        if (isSelectTalkOther==true && TextUtils.isEmpty(note)) {
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_goods_info_to_the_courier_hint))
            }
            return true
        }
        return false
    }


    /**
     * 服务类型是否为空拦截
     */
    fun expressTypeEmptyIntercept(isToast: Boolean = true): Boolean {
        // Both the code and its display name must be set, while expressTypeFee and serviceTypeETA
        // are not checked.
        if (TextUtils.isEmpty(productType) || TextUtils.isEmpty(productTypeName)) {
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_select_server_type_empty_hint))
            }
            return true
        }
        return false
    }

    /**
     * 清除所有数据
     */
    fun clearAllData() {
        // Nulls the order inputs and turns the three toggles off. isDisableInsurance, isFold,
        // receiverAreaCode, serviceChargeFee, serverTypeUrl, serviceTypeETA, rspService, rspCoupon
        // and paymentModeCode keep their values, so a caller that needs those reset must set them
        // itself.
        couponName = null
        couponCode = null
        couponDetailId = null
        couponFee = null
        createordertime = null
        goodsName = null
        goodsType = null
        insuredType = null
        productType = null
        productTypeName = null
        expressTypeFee = null
        otherFee = null
        receiver = null
        receiverAddr = null
        receiverArea = null
        receiverPhone = null
        receiverPostcode = null
        saveReceiver = null
        note = null
        addInsurance = null
        insurance = null
        itemValue = null
        weight = null
        volumeWeight = null
        chargedWeight = null
        quantity = null
        dimensionL = null
        dimensionW = null
        dimensionH = null
        // Toggles go back to false, matching their constructor defaults, and the intercept
        // methods' == true checks then read them as off.
        isSelectOther = false
        isOpenVolumeSwitch = false
        isSelectTalkOther = false
    }

    /** 不包含 otherFee 和 paymentModeCode */
    override fun toString(): String {
        // Replaces the generated data-class string, and the nested rspService and rspCoupon print
        // through their own toString. equals and hashCode are still generated and compare every
        // constructor field, including the two left out here.
        return "ReqOrderRecipientsInfoBean(isDisableInsurance=$isDisableInsurance, addInsurance=$addInsurance" +
                ", couponCode=$couponCode, couponName=$couponName, couponDetailId=$couponDetailId" +
                ", couponFee=$couponFee, createordertime=$createordertime, isOpenVolumeSwitch=$isOpenVolumeSwitch" +
                ", dimensionH=$dimensionH, dimensionL=$dimensionL, dimensionW=$dimensionW" +
                ", goodsName=$goodsName, goodsType=$goodsType, isSelectOther=$isSelectOther" +
                ", insurance=$insurance, insuredType=$insuredType, itemValue=$itemValue, isFold=$isFold" +
                ", productType=$productType, productTypeName=$productTypeName, expressTypeFee=$expressTypeFee" +
                ", quantity=$quantity, `receiver`=$receiver, receiverAddr=$receiverAddr, receiverArea=$receiverArea" +
                ", receiverAreaCode=$receiverAreaCode, receiverPhone=$receiverPhone, receiverPostcode=$receiverPostcode" +
                ", saveReceiver=$saveReceiver, volumeWeight=$volumeWeight, weight=$weight" +
                ", isSelectTalkOther=$isSelectTalkOther, note=$note, chargedWeight=$chargedWeight" +
                ", serviceChargeFee=$serviceChargeFee, serverTypeUrl=$serverTypeUrl, serviceTypeETA=$serviceTypeETA" +
                ", rspService=$rspService, rspCoupon=$rspCoupon)"
    }
}
