/*
 * Applies a pick from the express type pop to SingleExpressActivity. It marks the usable types
 * with the chosen productType as selected. Then, on the UI thread, it refreshes the list, and for
 * the last selected item it sets the receiver bean's insurance flags, product type and shipping
 * fee and stores the other fee on the activity. The order button style is updated at the end,
 * whether or not any item matched.
 */
package com.mivonia.JTClient.ui_new.sent

import android.text.TextUtils
import android.view.View

import com.mivonia.JTClient.databinding.ActivitySingleExpressLayoutBinding
import com.mivonia.JTClient.dialog.PopSelectExpressTypeServer

class SingleExpressExpressTypeCallback(private val activity:SingleExpressActivity):PopSelectExpressTypeServer.Callback{
    override fun itemClick(index: Int) {
        // index picks from the full type list; only its productType is used to mark items in the
        // usable list.
        val selectProductType=activity.expressTypesAllBean?.get(index)?.productType
        activity.expressTypesUsableBean?.forEach {
            it.isSelected= it.productType==selectProductType
        }
        activity.runOnUiThread {
            activity.adapter?.setList(activity.expressTypesUsableBean)
            val selectItem=activity.expressTypesUsableBean?.lastOrNull{
                it.isSelected==true
            }
            selectItem?.let {
                (activity.binding as ActivitySingleExpressLayoutBinding).apply {
                    includeServerInsuranceCoupon.llOtherServerLayout.visibility= View.VISIBLE
                    // Insurance "1" forces insurance and disables the switch's effect; "0" lets
                    // the switch decide; any other non-empty value clears isDisableInsurance
                    // without changing addInsurance.
                    if (!TextUtils.isEmpty(selectItem.insurance)){
                        val isNeedInsurance=selectItem.insurance
                        isNeedInsurance?.let {
                            activity.reqReceiverInfoBean.isDisableInsurance= "1"==isNeedInsurance
                            if ("1"==isNeedInsurance){
                                activity.reqReceiverInfoBean.addInsurance="1"
                            }else if ("0"==isNeedInsurance){
                                // Example: a non-DOC type with the switch off gives "0"; a DOC
                                // type gives "1" whatever the switch says.
                                if (selectItem.productType!="DOC" && !includeServerInsuranceCoupon.cbInsuredSwitch.isChecked ){
                                    activity.reqReceiverInfoBean.addInsurance="0"
                                }else{
                                    activity.reqReceiverInfoBean.addInsurance="1"
                                }
                            }
                        }
                    }else{
                        activity.reqReceiverInfoBean.isDisableInsurance= false
                        if (selectItem.productType!="DOC" && !includeServerInsuranceCoupon.cbInsuredSwitch.isChecked ){
                            activity.reqReceiverInfoBean.addInsurance="0"
                        }else{
                            activity.reqReceiverInfoBean.addInsurance="1"
                        }
                    }
                    activity.reqReceiverInfoBean.productType=selectItem.productType
                    activity.reqReceiverInfoBean.productTypeName=selectItem.productTypeName
                    activity.resetServerInsuredCouponData(selectItem.productType)

                    //设置其他费用
                    selectItem.otherFee?.let {
                        activity.mOtherFee=it
                    }

                    // A non-null shipping rate replaces the fee and clears the chosen coupon; a
                    // null rate keeps the old fee and the coupon.
                    selectItem.shippingRate?.let {
                        activity.expressTypeFee=it
                        activity.reqReceiverInfoBean.expressTypeFee=it
                        activity.clearCouponData()
                    }
                }
            }
            //更新立即下单按钮样式
            activity.updateNowOrderBtnStyle()
        }
    }
}
