/*
 * Sends order-related network requests and publishes their parsed results for the UI to observe.
 * Each public method builds a request bean, wraps it in RequestDataEntity, and sends its
 * toString() through the application's shared request object. It pairs each request with a
 * dedicated ProgressSubscriber subclass whose listener receives the Retrofit Response. Listeners
 * check that the response is non-null, that it passes ResponseEntity.validateNotException, and
 * that it has a body. They then parse it with ResponseEntity.fromJson and postValue the result to
 * one LiveData field, so delivery is safe from a background thread. Calls need no fixed order, but
 * repeated calls overwrite the field with whichever response arrives last.
 */
package com.mivonia.JTClient.ui_new.home.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenvetix.android.common.base.BaseViewModel
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.ReqCancelOrderBean
import com.mivonia.JTClient.bean.ReqCommonBean
import com.mivonia.JTClient.bean.RespCourierInfoBean
import com.mivonia.JTClient.bean.RespDecryptBean
import com.mivonia.JTClient.bean.RespDictionaryDataBean
import com.mivonia.JTClient.model.Request.ReqJudgeOrderID
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.model.Response.RspOrderTracks
import com.mivonia.JTClient.model.Response.RspWorkOrder
import com.mivonia.JTClient.model.Response.RspWorkOrderAdd
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import retrofit2.Response

class OrderDetailsViewModel : BaseViewModel() {

    /**
     * Written only by getOrderDetails after a successful parse. Failures leave the previous value
     * in place rather than posting null.
     */
    val orderDetails: MutableLiveData<RspOrder> = MutableLiveData()

    /**
     * Written by getOrderTrackDetails. Observers must handle null, which is posted when validation
     * fails or the data string is empty.
     */
    val orderTrackDetails: MutableLiveData<RspOrderTracks> = MutableLiveData()

    /**
     * Written by getDataDictionary only when parsing succeeds. There is no failure value.
     */
    val cancelOrderReasons: MutableLiveData<RespDictionaryDataBean> = MutableLiveData()

    /**
     * Receives true when the cancel response validates and has a body, and false otherwise. A null
     * response posts nothing.
     */
    val cancelOrder: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Written by orderDecrypt. Receives null when validation fails or the body is missing.
     */
    val decryptData: MutableLiveData<RespDecryptBean> = MutableLiveData()

    /**
     * Written by getCourierInfo. Receives null on validation failure, and is left untouched when
     * either input is empty.
     */
    val courierInfoData: MutableLiveData<RespCourierInfoBean> = MutableLiveData()

    /**
     * Written by workOrderJudge on success only. A failed response posts nothing.
     */
    val workOrderDetails: MutableLiveData<RspWorkOrder> = MutableLiveData()

    /**
     * Holds the first page entry from workOrderAdd, an empty string, or null.
     */
    val workOrderAdd: MutableLiveData<String> = MutableLiveData()

    /**
     * A null response, a failed validation, a null body or a null parse all leave orderDetails
     * unchanged. A null queryType is copied into the request as is.
     */
    fun getOrderDetails(ctx: Context, orderID: String, queryType: String?) {
        val subscriber = OrderDetailsSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null && ResponseEntity.validateNotException(ctx, t)) {
                    if (t.body() == null) return
                    val fromJson = ResponseEntity.fromJson(t, RspOrder::class.java)
                            ?: return
                    orderDetails.postValue(fromJson)
                }
            }
        })
        val reqOrderID = ReqOrderID()
        reqOrderID.orderID = orderID
        reqOrderID.queryType = queryType
        // The response arrives asynchronously in the subscriber's onNext, so orderDetails is not
        // updated when this method returns.
        JtApplication.getInstance().request.findOrderDetailNew(RequestDataEntity(reqOrderID).toString(), subscriber)
    }

    fun getOrderTrackDetails(ctx: Context, billCodes: String) {
        // Outcomes differ by case: a null response posts nothing, a parse failure returns without
        // posting, and every other failure reaches the null post below. For example, a validated
        // body whose data is "" skips the parse and posts null.
        val subscriber = OrderTrackSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null) {
                    if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                        if (!TextUtils.isEmpty(t.body()?.data)) {
                            val fromJson = ResponseEntity.fromJson(t, RspOrderTracks::class.java)
                                    ?: return
                            orderTrackDetails.postValue(fromJson)
                            return
                        }
                    }
                    // Reached when validation fails, the body is null, or the data string is
                    // empty, so observers can clear the track view.
                    orderTrackDetails.postValue(null)
                }
            }
        })
        val reqCommonBean = ReqCommonBean()
        reqCommonBean.billCodes = billCodes
        reqCommonBean.querySignImage = 1
        // The bill codes string is sent exactly as given, without splitting or validation here.
        JtApplication.getInstance().request.massOrderTrack(RequestDataEntity(reqCommonBean).toString(), subscriber)
    }

    //获取数据字典接口 -获取取消订单下拉列表
    fun getDataDictionary(ctx: Context) {
        // Unlike the track handler, an empty data string or a failed validation posts nothing, so
        // cancelOrderReasons keeps its last list.
        val subscriber = DataDictionarySubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null && ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                    if (!TextUtils.isEmpty(t.body()?.data)) {
                        val fromJson = ResponseEntity.fromJson(t, RespDictionaryDataBean::class.java)
                                ?: return
                        cancelOrderReasons.postValue(fromJson)
                    }
                }
            }
        })
        // No request bean is built here; the fixed dictionary key is the only request argument.
        JtApplication.getInstance().request.getDataDictionary("APP_CUS_CANCEL", subscriber)
    }


    //取消订单
    fun cancelOrder(ctx: Context, reqBean: ReqCancelOrderBean) {
        val subscriber = CancelOrderSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                // Returning here means observers get neither true nor false for a null response.
                if (t == null) return
                // Success needs only validation and a non-null body; the body data is not parsed.
                if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                    cancelOrder.postValue(true)
                } else {
                    cancelOrder.postValue(false)
                }
            }
        })
        JtApplication.getInstance().request.cancelOrder(RequestDataEntity(reqBean).toString(), subscriber)
    }


    //获取快递员信息
    fun getCourierInfo(ctx: Context, staffName: String?, staffCode: String?) {
        // Returning before any subscriber or request is created means courierInfoData keeps its
        // previous value. For example, a null staffName makes isEmpty true and no call is made.
        if (TextUtils.isEmpty(staffName) || TextUtils.isEmpty(staffCode)) {
            return
        }
        val subscriber = CourierInfoSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            // A parse failure returns without posting, while a validation failure or missing body
            // posts null below.
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null) {
                    if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                        val fromJson = ResponseEntity.fromJson(t, RespCourierInfoBean::class.java)
                                ?: return
                        courierInfoData.postValue(fromJson)
                        return
                    }
                    courierInfoData.postValue(null)
                }
            }
        })
        val reqCommonBean = ReqCommonBean()
        reqCommonBean.staffName = staffName
        reqCommonBean.staffCode = staffCode
        JtApplication.getInstance().request.getSearchStaffByDept(RequestDataEntity(reqCommonBean).toString(), subscriber)
    }


    //获取订单解密数据
    fun orderDecrypt(ctx: Context, orderId: String, queryType: String) {

        // Follows the courier handler: a null parse posts nothing, a failed validation posts null,
        // and a null response posts nothing.
        val subscriber = OrderDecryptSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null) {
                    if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                        val fromJson = ResponseEntity.fromJson(t, RespDecryptBean::class.java) ?: return
                        decryptData.postValue(fromJson)
                        return
                    }
                    decryptData.postValue(null)
                }
            }
        })
        val reqCommonBean = ReqCommonBean()
        reqCommonBean.orderId = orderId
        reqCommonBean.queryType = queryType
        // Unlike getOrderDetails, queryType here is non-null and is set on ReqCommonBean under the
        // orderId field name.
        JtApplication.getInstance().request.orderDecrypt(RequestDataEntity(reqCommonBean).toString(), subscriber)
    }

    fun workOrderJudge(ctx: Context, orderID: String) {

        // Only a successful parse posts. Every failure path leaves workOrderDetails unchanged,
        // because no null post exists in this handler.
        val subscriber = WorkOrderJudgeSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null) {
                    if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                        val fromJson = ResponseEntity.fromJson(t, RspWorkOrder::class.java) ?: return
                        workOrderDetails.postValue(fromJson)
                        return
                    }
                }
            }
        })
        val reqOrderID = ReqJudgeOrderID()
        // The order ID is sent as customerOrderId on ReqJudgeOrderID, the same bean workOrderAdd
        // uses.
        reqOrderID.customerOrderId = orderID
        JtApplication.getInstance().request.workOrderJudge(RequestDataEntity(reqOrderID).toString(), subscriber)
    }

    fun workOrderAdd(ctx: Context, orderID: String) {

        // As in workOrderJudge, a null response, failed validation or missing body posts nothing.
        val subscriber = WorkOrderAddSubscriber(ctx, object : SubscriberOnNextListener<Response<ResponseEntity>> {
            override fun onNext(t: Response<ResponseEntity>?) {
                if (t != null) {
                    if (ResponseEntity.validateNotException(ctx, t) && t.body() != null) {
                        // A null parse result returns without posting, as in the other handlers.
                        val fromJson = ResponseEntity.fromJson(t, RspWorkOrderAdd::class.java)
                                ?: return
                        // An empty page list posts an empty string, otherwise the first entry
                        if (fromJson.page?.size == 0) {
                            workOrderAdd.postValue("")
                        } else {
                            // When page is null, the check null == 0 is false, so this branch runs
                            // and page?.get(0) posts null.
                            workOrderAdd.postValue(fromJson.page?.get(0))
                        }
                        return
                    }
                }
            }
        })
        // Builds the same request shape as workOrderJudge but sends it through workOrderAdd.
        val reqOrderID = ReqJudgeOrderID()
        reqOrderID.customerOrderId = orderID
        JtApplication.getInstance().request.workOrderAdd(RequestDataEntity(reqOrderID).toString(), subscriber)
    }
}
