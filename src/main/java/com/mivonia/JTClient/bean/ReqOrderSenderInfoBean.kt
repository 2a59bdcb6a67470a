/*
 * Holds an order's sender details and pickup time window, and is Serializable so it can be passed
 * as one object. Before an order is submitted, two checks inspect it. Each returns true when a
 * required field is null or empty, which means submission should be stopped, and it can show a
 * localized error toast through the application instance. The checks differ only in their default:
 * the sender check shows a toast unless told not to, while the pickup check stays silent unless
 * asked.
 */
package com.mivonia.JTClient.bean

import android.text.TextUtils
import com.zenvetix.android.common.utils.MyToastUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import java.io.Serializable

data class ReqOrderSenderInfoBean(
        var isFold: Boolean = false,//下单页面的时候,设置当前的寄件人信息是展开还是折叠的
        var saveSender: String? = null,//是否保存在本地 0：不保存 1：保存
        //寄件人基本信息
        var sender: String? = null,//寄件人姓名 1~30 个字符
        var senderAddr: String? = null,//寄件人 详情地址 1-120 个字符
        var senderArea: String? = null,//寄件人 三级地址code  6位编码数字
        var senderAreaCode: String? = "62",//寄件人手机号 国家区号
        var senderPhone: String? = null,//寄件人手机号 格式为：国家区号 手机号码，注：国家区号与手机号之间用空格分开

        //取件时间段选择
        var startPickUpTime: String? = null,//取件起始时间
        var endPickUpTime: String? = null//取件结束时间

) : Serializable {

    /**
     * 首页->提交订单的时候,验证填写的信息是否完整,
     */
    fun senderInfoEmptyIntercept(isToast: Boolean = true): Boolean {
        var isIntercept = false
        // TextUtils.isEmpty treats null and zero-length strings alike, so a value made only of
        // spaces still passes, and senderAreaCode is never checked.
        if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(senderPhone) || TextUtils.isEmpty(senderArea) || TextUtils.isEmpty(senderAddr)) {
            isIntercept = true
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_sender_info))
            }
        }
        return isIntercept
    }

    /**
     * 首页->提交订单的时候,验证取件时间是否完整
     */
    fun senderInfoPickupTimeEmptyIntercept(isToast: Boolean = false): Boolean {
        var isIntercept = false
        // If either bound is missing, submission stops; the start and end times are not compared
        // with each other.
        if (TextUtils.isEmpty(startPickUpTime) || TextUtils.isEmpty(endPickUpTime)) {
            isIntercept = true
            if (isToast) {
                MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_select_pickup_time))
            }
        }
        return isIntercept
    }

}
