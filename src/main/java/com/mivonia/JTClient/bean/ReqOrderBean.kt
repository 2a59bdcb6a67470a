/*
 * Collects a new order's sender details, receiver list, drop-off flag and payment name. Two checks
 * show an error toast and return true when a required value is missing.
 */
package com.mivonia.JTClient.bean

import android.text.TextUtils
import com.zenvetix.android.common.utils.MyToastUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import java.io.Serializable

/**
 *创建新订单
 */
data class ReqOrderBean(
    var batchSenderOrderDto: ReqOrderSenderInfoBean? = ReqOrderSenderInfoBean(),
    var batchReceiverOrderDtos: MutableList<ReqOrderRecipientsInfoBean>? = mutableListOf(),
    /**是否是自叫件*/
    var isDropoff: String? = null,
    /**支付方式*/
    var paymentMethodName: String? = null
) : Serializable{
    /**
     * 邮件类型是否为空
     */
    fun orderTypeEmptyIntercept(): Boolean{
        // TextUtils.isEmpty treats null and zero-length text alike, so an unset flag also fails.
        if (TextUtils.isEmpty(isDropoff)){
            MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_confirm_info))
            // Returning true reports the missing value, and the toast has already been shown.
            return true
        }
        return false
    }

    /**
     * 支付方式是否为空
     */
    fun paymentEmptyIntercept(): Boolean{
        // Works the same way as the drop-off check, but reads paymentMethodName.
        if (TextUtils.isEmpty(paymentMethodName)){
            MyToastUtils.showErrorToast(JtApplication.getInstance().getString(R.string.jt_order_select_payment))
            return true
        }
        return false
    }
}
