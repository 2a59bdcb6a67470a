/*
 * Requests order pricing, pickup times, payment methods, dictionary data, coupon fees, insurance
 * quotes, FAQ pages, order creation, paid-order details and saved-address changes through the
 * shared request object on JtApplication, and publishes the parsed results to LiveData fields that
 * screens observe. Each method follows the same path: it builds a SubscriberOnNextListener, wraps
 * it in a ProgressSubscriber bound to the caller's Context, and hands that subscriber to one
 * request call. When a Response arrives, the listener checks it with
 * ResponseEntity.validateNotException and tests for a body and non-empty data. It then parses the
 * data with ResponseEntity.fromJson and posts the result, so failures usually post nothing at all.
 * The only state is the LiveData fields, and add and change for addresses both report through the
 * same one.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenvetix.android.common.base.BaseViewModel
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.ReqOrderBean
import com.mivonia.JTClient.bean.ReqRatesNewBean
import com.mivonia.JTClient.bean.RespDictionaryDataBean
import com.mivonia.JTClient.bean.RespExpectPickupTimeBean
import com.mivonia.JTClient.bean.RespExpressTypeRatesBean
import com.mivonia.JTClient.bean.RespInsuranceBean
import com.mivonia.JTClient.bean.RespOnlinePaymentBean
import com.mivonia.JTClient.model.Request.ReqAddExpAddress
import com.mivonia.JTClient.model.Request.ReqCouponFee
import com.mivonia.JTClient.model.Request.ReqDeleteExpAddress
import com.mivonia.JTClient.model.Request.ReqInsuranceBean
import com.mivonia.JTClient.model.Request.ReqModifyExpAddress
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.model.Response.RspCouponFee
import com.mivonia.JTClient.model.Response.RspExpAddress
import com.mivonia.JTClient.model.Response.RspFaqList
import com.mivonia.JTClient.model.Response.RspOrderDetailsListBean
import com.mivonia.JTClient.model.Response.RsqOrderID
import com.mivonia.JTClient.network.ExceptionTranslator
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.util.ToastUtils
import retrofit2.Response
import rx.Subscriber

/**
 * Every result is delivered with postValue, which may be called from a background thread and hands
 * the value to observers on the main thread. If two posts land before the main thread runs,
 * observers only see the later one.
 */
class MyOrderListViewModel : BaseViewModel() {
    /**
     * Written by getExpressTypeData with the parsed rate response.
     */
    val expressTypeRates = MutableLiveData<RespExpressTypeRatesBean>()

    /**
     * Written by getExpectPickupTime.
     */
    val expectPickupTime = MutableLiveData<RespExpectPickupTimeBean>()

    val expressTypeData = MutableLiveData<RespExpressTypeRatesBean>()

    val insuranceData = MutableLiveData<RespInsuranceBean>()

    /**
     * getDataDictionary writes here only when it was called with codeType "APP_CUS_ITEM".
     */
    val allGoodsTypeData = MutableLiveData<RespDictionaryDataBean>()

    /**
     * getDataDictionary writes here only when it was called with codeType "APP_CUS_REMARK".
     */
    val allRemarkData = MutableLiveData<RespDictionaryDataBean>()

    val allCommonAddressData = MutableLiveData<Boolean>()

    /**
     * Written by getOnlinePaymentMethod.
     */
    val onlinePaymentData = MutableLiveData<RespOnlinePaymentBean>()

    /**
     * Written by getCouponFee.
     */
    val couponFeeData = MutableLiveData<RspCouponFee>()

    /**
     * Written by getDocInsuranceData.
     */
    val docInsuranceData = MutableLiveData<RespInsuranceBean>()

    /**
     * Written by createOrder, and only when the response code is not one of the voucher or 400
     * codes that createOrder turns into toasts.
     */
    val createOrderSuccessData = MutableLiveData<RsqOrderID>()

    /**
     * Written by orderBillPaidOrderMessage.
     */
    val orderDetailsListData = MutableLiveData<RspOrderDetailsListBean>()

    /**
     * getTopExpAddress writes a parsed address list here when one comes back. When the response
     * fails validation or carries empty data, it posts null to expAddressListEmptyData instead, so
     * observers need to watch both fields.
     */
    val topExpAddressListData = MutableLiveData<RspExpAddress>()
    val expAddressListEmptyData = MutableLiveData<Any>()

    /**
     * addExpAddress and changeAddress both post their success flag here, so an observer cannot
     * tell which of the two operations produced a given value.
     */
    val addExpAddressListData = MutableLiveData<Boolean>()
    /**
     * Written by topOrDefaultAddress. It holds true only when the body's success is exactly true.
     */
    val topOrDefExpAddressListData = MutableLiveData<Boolean>()
    /**
     * Written by deleteExpAddress. It holds true only when the body's success is exactly true.
     */
    val deleteExpAddressListData = MutableLiveData<Boolean>()


    /**
     * The request carries no payload. A value is posted only when every check passes: the Response
     * is non-null, validateNotException is true, the body is non-null, data is non-empty and
     * fromJson returns non-null. At any failed step the method returns quietly and
     * expectPickupTime keeps its previous value.
     */
    fun getExpectPickupTime(ctx: Context) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val expectedPickupTimeBean =
                                ResponseEntity.fromJson(rsp, RespExpectPickupTimeBean::class.java)
                                    ?: return
                            expectPickupTime.postValue(expectedPickupTimeBean)
                        }
                    }
                }
            }
        // The ProgressSubscriber gets the listener, the Context and an extra argument 1.
        // getOnlinePaymentMethod and getDocInsuranceData leave that argument out.
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.getExpectedPickupTime(subscriber)
    }

    /**
     * It follows the same guard chain as getExpectPickupTime, but parses RespOnlinePaymentBean and
     * posts it to onlinePaymentData. Its subscriber is built without the extra 1 argument.
     */
    fun getOnlinePaymentMethod(ctx: Context) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val onlinePaymentBean = ResponseEntity.fromJson(
                                rsp,
                                RespOnlinePaymentBean::class.java
                            ) ?: return
                            onlinePaymentData.postValue(onlinePaymentBean)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx
            ) {}
            JtApplication.getInstance().request.payPaymentMethod(subscriber)
    }

    /**
     * 获取计费信息
     */
    fun getExpressTypeData(ctx: Context, reqBean: ReqRatesNewBean) {
        // The result goes to expressTypeRates, not to expressTypeData. reqBean is wrapped in
        // RequestDataEntity and sent as the string from its toString, which is the same way every
        // method here that takes a request bean sends it.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val ratesBean =
                                ResponseEntity.fromJson(rsp, RespExpressTypeRatesBean::class.java) ?: return
                            expressTypeRates.postValue(ratesBean)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.findRatesNew(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }

    /**
     * 根据一对多编码获取信息
     */
    fun getDataDictionary(ctx: Context, codeType: String) {
        // The listener closes over codeType, so each call sends its own result to the right field
        // even when several calls overlap. For example, "APP_CUS_ITEM" fills allGoodsTypeData and
        // "APP_CUS_REMARK" fills allRemarkData. Any other code is still requested, but its parsed
        // result is dropped.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val dictionaryDataBean =
                                ResponseEntity.fromJson(rsp, RespDictionaryDataBean::class.java)
                                    ?: return
                            if (codeType == "APP_CUS_ITEM") {
                                allGoodsTypeData.postValue(dictionaryDataBean)
                            } else if (codeType == "APP_CUS_REMARK") {
                                allRemarkData.postValue(dictionaryDataBean)
                            }
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.getDataDictionary(codeType, subscriber)
    }

    /**
     * 获取 FAQ页面地址
     */
    fun getWebViewSkipUrl(ctx: Context, code: String) {
        // Nothing is posted to LiveData here. The listener opens WebViewWithTopbarActivity
        // directly from ctx, so ctx has to be able to start an activity when the response comes
        // back. It returns early when parsing fails or faqList is null or empty.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val rspFaqList = ResponseEntity.fromJson(rsp, RspFaqList::class.java)
                            if (rspFaqList?.faqList == null || rspFaqList.faqList.isEmpty()) {
                                return
                            }
                            // The loop has no break. Each FAQ entry whose faqCode equals code and
                            // has a non-empty siteUrl starts its own activity, passing the URL
                            // under the extra key "URL".
                            for (bean in rspFaqList.faqList) {
                                if (code == bean.faqCode && !TextUtils.isEmpty(bean.siteUrl)) {
                                    val intent = Intent(ctx, WebViewWithTopbarActivity::class.java)
                                    intent.putExtra("URL", bean.siteUrl)
                                    ctx.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.getUrlList(subscriber)
    }

    /**
     * 获取优惠券信息
     */
    fun getCouponFee(
        ctx: Context, reqBean: ReqCouponFee
    ) {
        // It uses the same guard chain as the other queries, parses RspCouponFee and posts it to
        // couponFeeData.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val rspCouponFee =
                                ResponseEntity.fromJson(rsp, RspCouponFee::class.java) ?: return
                            couponFeeData.postValue(rspCouponFee)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.getCouponFee(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }

    /**
     * 查询报价(文件)
     */
    fun getDocInsuranceData(ctx: Context, reqBean: ReqInsuranceBean) {
        // It parses the same response type that insuranceData is declared with, but posts it to
        // docInsuranceData. Its subscriber is built without the extra 1 argument.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val docInsuranceBean =
                                ResponseEntity.fromJson(rsp, RespInsuranceBean::class.java)
                                    ?: return
                            docInsuranceData.postValue(docInsuranceBean)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx
            ) {}
            JtApplication.getInstance().request.queryInsurance(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }

    /**
     * 创建订单
     */
    fun createOrder(ctx: Context, reqBean: ReqOrderBean) {
        // The code checks in the body only run after the outer checks have passed:
        // validateNotException is true and data is non-empty. For example, a body with code 428
        // shows the voucher_not_format_time toast and returns, so createOrderSuccessData gets no
        // value. A code such as 200 falls through to parsing, and the RsqOrderID is posted.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val body = rsp.body()
                            if (body != null) {
                                // known error codes show a toast instead of posting the order
                                when (body.code) {
                                    // For code 400, the toast text comes from
                                    // ExceptionTranslator.getStringFormDes, which is given the
                                    // server's desc and 0.
                                    400 -> {
                                        ToastUtils.SingletonToastShortCenter(
                                            ctx,
                                            ExceptionTranslator.getStringFormDes(ctx, rsp.body()?.desc, 0)
                                        )
                                        return
                                    }
                                    // Codes 427, 429 and 430 all show the same
                                    // voucher_reached_the_limit message.
                                    427 -> {
                                        ToastUtils.SingletonToastShortCenter(ctx,ctx.resources.getString(R.string.voucher_reached_the_limit))
                                        return
                                    }
                                    428 -> {
                                        ToastUtils.SingletonToastShortCenter(ctx,ctx.resources.getString(R.string.voucher_not_format_time))
                                        return
                                    }
                                    429 -> {
                                        ToastUtils.SingletonToastShortCenter(ctx,ctx.resources.getString(R.string.voucher_reached_the_limit))
                                        return
                                    }
                                    430 -> {
                                        ToastUtils.SingletonToastShortCenter(ctx,ctx.resources.getString(R.string.voucher_reached_the_limit))
                                        return
                                    }
                                }
                                if (!ResponseEntity.validateNotException(ctx, rsp)) {
                                    return
                                }
                                if (TextUtils.isEmpty(rsp.body()?.data)) {
                                    return
                                }
                            }
                            // This point is reached for any body code not listed above. A null
                            // parse result ends the method without posting anything.
                            val reqOrderID = ResponseEntity.fromJson(rsp, RsqOrderID::class.java)
                                ?: return
                            createOrderSuccessData.postValue(reqOrderID)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.batchOrder(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }

    /**
     * 订单账单确认支付后返回订单信息
     */
    fun orderBillPaidOrderMessage(ctx: Context, reqBean: ReqOrderID) {
        // It sends the ReqOrderID wrapped in RequestDataEntity, parses RspOrderDetailsListBean and
        // posts it to orderDetailsListData. It uses the same guard chain as the other queries.
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val rspOrderDetailsListBean =
                                ResponseEntity.fromJson(rsp, RspOrderDetailsListBean::class.java)
                                    ?: return
                            orderDetailsListData.postValue(rspOrderDetailsListBean)
                        }
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.orderBillPaidOrderMessage(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }


    /**
     * data defaults to null and is passed unchanged to queryExpAddress. This is the only query
     * here that signals an empty result. If validation fails, the body is null or data is empty,
     * control skips past the inner block and posts null to expAddressListEmptyData. A null
     * Response, or a parse that returns null, posts to neither field.
     */
    fun getTopExpAddress(ctx: Context,data :String?=null) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        if (!TextUtils.isEmpty(rsp.body()?.data)) {
                            val expAddressData =
                                ResponseEntity.fromJson(rsp, RspExpAddress::class.java)
                                    ?: return
                            topExpAddressListData.postValue(expAddressData)
                            // This return keeps a successful result from also triggering the empty
                            // signal below.
                            return
                        }
                    }
                    expAddressListEmptyData.postValue(null)
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.queryExpAddress(data,subscriber)
    }

    /**
     * Unlike the queries, it does not check data. Once validation passes and the body is non-null,
     * it posts whether body.success equals true, so a null or false success posts false. When
     * validation fails, nothing is posted.
     */
    fun addExpAddress(ctx: Context, reqBean: ReqAddExpAddress) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        addExpAddressListData.postValue(rsp.body()?.success == true)
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.addExpAddress(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }

    /**
     * isDefault and isTop are nullable and are passed to topOrDefaultAddress as-is, together with
     * id and no request bean. The listener and subscriber are typed with a nullable Response, but
     * the null check still returns before anything is posted.
     */
    fun topOrDefaultAddress(
        ctx: Context,
        id: String,
        isDefault: Int?,
        isTop: Int?
    ) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>?> =
            object : SubscriberOnNextListener<Response<ResponseEntity>?> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        topOrDefExpAddressListData.postValue(rsp.body()?.success == true)
                    }
                }

            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>?>(
                subscriberOnNextListener,
                ctx,
                1
            ) {
            }
        // getRequest() is the same accessor that the other methods reach through the Kotlin
        // property syntax request.
        JtApplication.getInstance().getRequest().topOrDefaultAddress(
            id,
            isDefault,
            isTop,
            subscriber
        )
    }

    /**
     * The posting rule is the same as in addExpAddress, but the result goes to
     * deleteExpAddressListData. The request body is built here from the id alone rather than
     * passed in by the caller.
     */
    fun deleteExpAddress(ctx: Context, id: String) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>?> =
            object : SubscriberOnNextListener<Response<ResponseEntity>?> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        deleteExpAddressListData.postValue(rsp.body()?.success == true)
                    }
                }

            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>?>(
                subscriberOnNextListener,
                ctx,
                1
            ) {
            }
        // Only Id is set on the ReqDeleteExpAddress before it is wrapped and serialized.
        val reqBean = ReqDeleteExpAddress()
        reqBean.Id = id
        JtApplication.getInstance().getRequest().deleteExpAddress(
            RequestDataEntity(reqBean).toString(),
            subscriber
        )
    }

    /**
     * It posts into addExpAddressListData, the same field addExpAddress uses, with the same rule
     * that the flag is true only when body.success equals true.
     */
    fun changeAddress(ctx: Context, reqBean: ReqModifyExpAddress) {
        val subscriberOnNextListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(rsp: Response<ResponseEntity>?) {
                    if (rsp == null) {
                        return
                    }
                    if (ResponseEntity.validateNotException(ctx, rsp) && rsp.body() != null) {
                        addExpAddressListData.postValue(rsp.body()?.success == true)
                    }
                }
            }
        val subscriber: Subscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(
                subscriberOnNextListener, ctx, 1
            ) {}
            JtApplication.getInstance().request.modifyExpAddress(
                RequestDataEntity(reqBean).toString(), subscriber
            )
    }
}
