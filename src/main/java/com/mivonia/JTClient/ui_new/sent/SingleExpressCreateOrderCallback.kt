/*
 * When the create-order pop is confirmed, fills the activity's sender and receiver request beans
 * from the screen and sends the assembled reqBean to the view model. The sender bean is attached
 * to reqBean before the receiver fields are finished. The receiver goes in as a one-item list.
 */
package com.mivonia.JTClient.ui_new.sent

import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.databinding.ActivitySingleExpressLayoutBinding
import com.mivonia.JTClient.dialog.PopCreateOrder
import com.mivonia.JTClient.util.DateUtil

class SingleExpressCreateOrderCallback(private val activity: SingleExpressActivity) :PopCreateOrder.ClickCallback{
    override fun callback() {
        // Tab type 1 clears both pickup times, so no pickup window is sent with that order.
        if (activity.tabOperationType==1){
            activity.reqSenderInfoBean.startPickUpTime=null
            activity.reqSenderInfoBean.endPickUpTime=null
        }
        
        activity.clearAllInvalidParams()

        (activity.binding as ActivitySingleExpressLayoutBinding).apply {
            //添加服务参数 是否加保费
            if (activity.reqReceiverInfoBean.isDisableInsurance){
                activity.reqReceiverInfoBean.addInsurance="1";
            }else if (!includeServerInsuranceCoupon.cbInsuredSwitch.isChecked && activity.reqReceiverInfoBean.productType!="DOC"){
                activity.reqReceiverInfoBean.addInsurance="0";
            }else{
                activity.reqReceiverInfoBean.addInsurance="1";
            }

            activity.reqReceiverInfoBean.createordertime= DateUtil.getCurrentTime();

            // Both area names pass through getRealCityName before they go into the request.
            activity.reqSenderInfoBean.senderArea=activity.getRealCityName(activity.reqSenderInfoBean.senderArea)


            activity.reqBean.batchSenderOrderDto=activity.reqSenderInfoBean

            activity.reqReceiverInfoBean.receiverArea= activity.getRealCityName(activity.reqReceiverInfoBean.receiverArea)

            activity.reqBean.batchReceiverOrderDtos= arrayListOf<ReqOrderRecipientsInfoBean>(activity.reqReceiverInfoBean);

            System.out.println("hgz_, 下单数据："+activity.reqBean.toString())
            activity.viewModel.createOrder(activity,activity.reqBean)
        }
    }
}
