/*
 * Handles a pick in the express type pop for ServerInsuranceCouponActivity. It marks the usable
 * types that share the picked productType as selected. Then, on the UI thread, it refreshes the
 * list and copies the chosen type's insurance rule, product type, other fee and shipping rate into
 * reqReceiverBean. The insured switch on screen helps decide whether insurance is added. Choosing
 * a type that has a shipping rate clears the coupon.
 */
package com.mivonia.JTClient.ui_new.sent

import android.text.TextUtils
import android.view.View

import com.mivonia.JTClient.databinding.ActivityServerInsuranceCouponLayoutBinding
import com.mivonia.JTClient.dialog.PopSelectExpressTypeServer

class ServerInsuranceExpressTypeCallback(private val activity:ServerInsuranceCouponActivity):PopSelectExpressTypeServer.Callback{
    override fun itemClick(index: Int) {
        // index addresses the full type list, but only its productType is kept, so usable items
        // are matched by type and not by position.
        val selectProductType=activity.expressTypesAllBean?.get(index)?.productType
        activity.expressTypesUsableBean?.forEach {
            it.isSelected= it.productType==selectProductType
        }
        activity.runOnUiThread {
            activity.adapter?.setList(activity.expressTypesUsableBean)
            // If several usable items share the type, the last one drives the bean; if none is
            // selected, nothing below runs.
            val selectItem=activity.expressTypesUsableBean?.lastOrNull{
                it.isSelected==true
            }
            selectItem?.let {
                (activity.binding as ActivityServerInsuranceCouponLayoutBinding).apply {
                    includeServerInsuranceCoupon.llOtherServerLayout.visibility= View.VISIBLE
                    // Insurance "1" forces insurance and sets isDisableInsurance; "0" leaves the
                    // choice to the switch; any other non-empty value only clears
                    // isDisableInsurance and keeps the old addInsurance.
                    if (!TextUtils.isEmpty(selectItem.insurance)){
                        val isNeedInsurance=selectItem.insurance
                        isNeedInsurance?.let {
                            activity.reqReceiverBean?.isDisableInsurance= "1"==isNeedInsurance
                            if ("1"==isNeedInsurance){
                                activity.reqReceiverBean?.addInsurance="1"
                            }else if ("0"==isNeedInsurance){
                                // Example: a non-DOC type with the switch off gives "0", while DOC
                                // gives "1" whatever the switch shows.
                                if (selectItem.productType!="DOC" && !includeServerInsuranceCoupon.cbInsuredSwitch.isChecked ){
                                    activity.reqReceiverBean?.addInsurance="0"
                                }else{
                                    activity.reqReceiverBean?.addInsurance="1"
                                }
                            }
                        }
                    }else{
                        activity.reqReceiverBean?.isDisableInsurance= false
                        if (selectItem.productType!="DOC" && !includeServerInsuranceCoupon.cbInsuredSwitch.isChecked ){
                            activity.reqReceiverBean?.addInsurance="0"
                        }else{
                            activity.reqReceiverBean?.addInsurance="1"
                        }
                    }
                    // When reqReceiverBean is null every bean write is skipped, but the list, the
                    // layout, the reset and the coupon calls still run.
                    activity.reqReceiverBean?.productType=selectItem.productType
                    activity.reqReceiverBean?.productTypeName=selectItem.productTypeName

                    activity.resetServerInsuredCouponData(selectItem.productType)

                    //设置其他费用
                    selectItem.otherFee?.let {
                        activity.mOtherFee=it
                        activity.reqReceiverBean?.otherFee=it
                    }

                    // A non-null shipping rate replaces the stored fee and clears coupon data; a
                    // null rate leaves both as they were.
                    selectItem.shippingRate?.let {
                        activity.expressTypeFee=it
                        activity.reqReceiverBean?.expressTypeFee=it
                        System.out.println("hgz_, expressTypeRates 清除优惠券信息")
                        activity.clearCouponData()
                    }
                }
            }
        }
    }
}
