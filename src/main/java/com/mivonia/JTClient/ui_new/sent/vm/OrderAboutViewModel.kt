/*
 * Serves the order-placement screens by sending network requests and publishing their parsed
 * results as LiveData. Each public method builds a response listener, wraps it in its own
 * ProgressSubscriber, and hands it with any serialized request to the shared request object from
 * JtApplication. When a response arrives, the listener checks it with
 * ResponseEntity.validateNotException, parses the JSON data with ResponseEntity.fromJson and calls
 * postValue on one MutableLiveData field. Most listeners post nothing on failure, while the
 * express-type, coupon-fee, top-address and receiver-change listeners post null so observers can
 * react. Methods can be called in any order; addExpAddress and changeAddress both post to
 * addExpAddressListData.
 */
package com.mivonia.JTClient.ui_new.sent.vm

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.zenvetix.android.common.base.BaseViewModel
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.ReqChangeReceiverBean
import com.mivonia.JTClient.bean.ReqOrderBean
import com.mivonia.JTClient.bean.ReqRatesNewBean
import com.mivonia.JTClient.bean.RespChangeReceiverBean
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
import com.mivonia.JTClient.model.Response.RspFaqDetail
import com.mivonia.JTClient.model.Response.RspFaqList
import com.mivonia.JTClient.model.Response.RspOrderDetailsListBean
import com.mivonia.JTClient.model.Response.RsqOrderID
import com.mivonia.JTClient.network.ExceptionTranslator
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.util.ToastUtils

import retrofit2.Response

class OrderAboutViewModel : BaseViewModel() {

    /**
     * Each LiveData below is written only through postValue from network callbacks, so observers
     * receive values on the main thread even though listeners may run elsewhere.
     */
    val expectPickupTime = MutableLiveData<RespExpectPickupTimeBean>()
    val onlinePaymentData = MutableLiveData<RespOnlinePaymentBean>()

    /**
     * Receives the parsed rates from getExpressTypeData, or null when the response fails
     * validation or carries no data.
     */
    val expressTypeRates = MutableLiveData<RespExpressTypeRatesBean>()
    val expressTypeData = MutableLiveData<RespExpressTypeRatesBean>()

    val insuranceData = MutableLiveData<RespInsuranceBean>()

    /**
     * getDataDictionary fills these two fields, routing by the requested code type, as noted at
     * that method.
     */
    val allGoodsTypeData = MutableLiveData<RespDictionaryDataBean>()
    val allRemarkData = MutableLiveData<RespDictionaryDataBean>()

    val allCommonAddressData = MutableLiveData<Boolean>()

    // get CouponFee Data
    val couponFeeData = MutableLiveData<RspCouponFee>()
    /**
     * Posted by getDocInsuranceData only after a response validates and parses; failures leave the
     * previous value in place.
     */
    val docInsuranceData = MutableLiveData<RespInsuranceBean>()

    /**
     * Set only when createOrder gets a response whose code is not one of the handled error codes
     * and whose data parses as an order ID.
     */
    val createOrderSuccessData = MutableLiveData<RsqOrderID>()
    val orderDetailsListData = MutableLiveData<RspOrderDetailsListBean>()

    /**
     * Holds the last parsed address list; a failed or empty response does not clear it but posts
     * to expAddressListEmptyData instead.
     */
    val topExpAddressListData = MutableLiveData<RspExpAddress>()
    /**
     * Used purely as an event: getTopExpAddress posts null here when the address query fails or
     * returns no data, so observers react to the emission itself.
     */
    val expAddressListEmptyData = MutableLiveData<Any>()
    /**
     * Carries the body's success flag for both addExpAddress and changeAddress, so an observer
     * cannot tell which call produced a given value.
     */
    val addExpAddressListData = MutableLiveData<Boolean>()
    /**
     * True only when topOrDefaultAddress gets a validated body whose success is true; a missing or
     * false success posts false.
     */
    val topOrDefExpAddressListData = MutableLiveData<Boolean>()
    /**
     * True only when deleteExpAddress gets a validated body whose success is true; a missing or
     * false success posts false.
     */
    val deleteExpAddressListData = MutableLiveData<Boolean>()

    /**
     * Both receiver-change fields receive the parsed RespChangeReceiverBean, or null when the
     * response fails validation or has no body.
     */
    val receiverChangeVerify = MutableLiveData<RespChangeReceiverBean>()
    val receiverChangeUpdate = MutableLiveData<RespChangeReceiverBean>()

    /**************************************************
     *      Get Column Place Order Data
     **************************************************/

    /**
     *
     *  Get Expected Pickup Time Data

     */
    fun getExpectPickupTime(ctx: Context) {
        // Posts only when the response is non-null, validates, has a body with non-empty data, and
        // parses; in every other case nothing is posted and observers keep the old value.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val bean = ResponseEntity.fromJson(
                        it,
                        RespExpectPickupTimeBean::class.java
                    )
                    if (bean != null) {
                        expectPickupTime.postValue(bean)
                    }
                }
            }
        }
        val send =
            GetExpectPickupTimeProgressSubscriber(
                ctx,
                loadOnNext
            )
        // This endpoint takes no request payload, only the subscriber that delivers the response
        // to loadOnNext.
        JtApplication.getInstance().request.getExpectedPickupTime(send)
    }

    /**
     *  Get Online Payment Method Data

     */
    fun getOnlinePaymentMethod(ctx: Context) {
        // Same guard chain as getExpectPickupTime: a failure at any step posts nothing to
        // onlinePaymentData.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val bean = ResponseEntity.fromJson(
                        it,
                        RespOnlinePaymentBean::class.java
                    )
                    if (bean != null) {
                        onlinePaymentData.postValue(bean)
                    }
                }
            }
        }
        val send =
            GetOnlinePaymentMethodProgressSubscriber(
                ctx,
                loadOnNext
            )
        // payPaymentMethod sends no payload; the two-argument subscriber constructor is used here.
        JtApplication.getInstance().request.payPaymentMethod(send)
    }

    /**
     *  Get PickupExpress Type List Data

     */
    fun getExpressTypeData(
        ctx: Context,
        reqBean: ReqRatesNewBean
    ) {
        // Unlike the nested-if listeners, this one distinguishes three outcomes: a null response
        // posts nothing, a failed or empty response posts null, and a good one posts the parsed
        // bean.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it == null) {
                return@SubscriberOnNextListener
            }
            // Posting null lets observers clear stale rates, for example after the user changes
            // parcel details and the new query fails.
            if (!ResponseEntity.validateNotException(ctx, it) ||
                it.body() == null ||
                TextUtils.isEmpty(it.body()?.data)
            ) {
                expressTypeRates.postValue(null)
                return@SubscriberOnNextListener
            }
            // A parse failure returns without posting, so, unlike the validation failure above,
            // the previous rates remain visible.
            val bean = ResponseEntity.fromJson(
                it,
                RespExpressTypeRatesBean::class.java
            ) ?: return@SubscriberOnNextListener
            expressTypeRates.postValue(bean)
        }
        val send =
            GetExpressTypeDataProgressSubscriber(
                ctx,
                loadOnNext
            )
        // The request bean is wrapped in RequestDataEntity and sent as its toString() form, the
        // same serialization every payload-carrying call here uses.
        JtApplication.getInstance().request.findRatesNew(
            RequestDataEntity(
                reqBean
            ).toString(), send
        )
    }

    /**
     *  Get Dictionary DataByType
     */
    fun getDataDictionary(
        ctx: Context,
        codeType: String
    ) {
        // codeType is captured by the closure, so the listener knows which dictionary the response
        // belongs to.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val bean = ResponseEntity.fromJson(
                        it,
                        RespDictionaryDataBean::class.java
                    )
                    if (bean != null) {
                        // Routes by the requested code: getDataDictionary(ctx, "APP_CUS_ITEM")
                        // fills allGoodsTypeData and "APP_CUS_REMARK" fills allRemarkData; any
                        // other code is parsed and then dropped.
                        if (codeType == "APP_CUS_ITEM") {
                            allGoodsTypeData.postValue(bean)
                        } else if (codeType == "APP_CUS_REMARK") {
                            allRemarkData.postValue(bean)
                        }
                    }
                }
            }
        }
        val send =
            GetDataDictionaryProgressSubscriber(
                ctx,
                loadOnNext
            )
        // codeType is sent as-is as the dictionary selector for the request.
        JtApplication.getInstance().request.getDataDictionary(codeType, send)
    }

    /**
     *  Open the web page of the FAQ entry matching the code

     */
    fun getWebViewSkipUrl(
        ctx: Context,
        code: String
    ) {
        // Instead of posting LiveData, this listener starts WebViewWithTopbarActivity directly
        // from ctx for the FAQ entry whose code matches.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val urlList =
                        ResponseEntity.fromJson(
                            it,
                            RspFaqList::class.java
                        )
                    // A null list or empty list ends the listener without opening anything.
                    if (urlList?.faqList != null && urlList.faqList.isNotEmpty()) {
                        val arrayList: ArrayList<RspFaqDetail> = urlList.faqList
                        // The loop has no break, so every row whose faqCode equals code and whose
                        // siteUrl is non-empty starts its own activity; two matching rows open two
                        // pages.
                        for (row in arrayList) {
                            if (code == row.faqCode && !TextUtils.isEmpty(row.siteUrl)) {
                                val intent = Intent(ctx, WebViewWithTopbarActivity::class.java)
                                // The page address travels under the "URL" extra key.
                                intent.putExtra("URL", row.siteUrl)
                                ctx.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }
        val send =
            GetWebViewSkipUrlProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.getUrlList(send)
    }

    /**
     * Get Coupon Fee Data
     */
    fun getCouponFee(
        ctx: Context,
        reqBean: ReqCouponFee
    ) {
        // Three outcomes: a null response posts nothing, an invalid, bodyless or empty response
        // posts null, and a good response posts the parsed fee.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it == null) {
                return@SubscriberOnNextListener
            }
            if (!ResponseEntity.validateNotException(ctx, it) ||
                it.body() == null ||
                TextUtils.isEmpty(it.body()?.data)
            ) {
                // Null tells observers the coupon fee could not be obtained, so they can drop a
                // previously shown fee.
                couponFeeData.postValue(null)
                return@SubscriberOnNextListener
            }
            // If parsing yields null, the listener returns without posting, leaving the earlier
            // couponFeeData value.
            val bean = ResponseEntity.fromJson(
                it,
                RspCouponFee::class.java
            ) ?: return@SubscriberOnNextListener
            couponFeeData.postValue(bean)
        }
        val send =
            GetCouponFeeProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.getCouponFee(
            RequestDataEntity(
                reqBean
            ).toString(), send
        )
    }

    /**
     *  DocInsurance Data

     */
    fun getDocInsuranceData(
        ctx: Context,
        reqBean: ReqInsuranceBean
    ) {
        // Posts to docInsuranceData only after validation, a non-null body, non-empty data and a
        // successful parse.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val bean = ResponseEntity.fromJson(
                        it,
                        RespInsuranceBean::class.java
                    )
                    if (bean != null) {
                        docInsuranceData.postValue(bean)
                    }
                }
            }
        }
        // This subscriber uses the parent's two-argument constructor, unlike most others here that
        // pass 1.
        val send =
            GetDocInsuranceDataProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.queryInsurance(
            RequestDataEntity(
                reqBean
            ).toString(), send
        )
    }

    /**
     *  Batch Create Order ByPost
     */
    fun createOrder(
        ctx: Context,
        reqBean: ReqOrderBean
    ) {
        // The body's code is inspected before parsing: known voucher or request errors show a
        // toast and stop, while 200 and any other code go on to parse an order ID.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    // When code is null, the when block is skipped and the response is treated
                    // like code 200.
                    if (it.body()?.code != null) {
                        when (it.body()?.code) {
                            // 200 has no action here; it falls through to parsing below.
                            200 -> {
                            }
                            // 400 shows the server description translated by ExceptionTranslator
                            // and posts nothing.
                            400 -> {
                                ToastUtils.SingletonToastShortCenter(
                                    ctx,
                                    ExceptionTranslator.getStringFormDes(ctx, it.body()?.desc, 0)
                                )
                                return@SubscriberOnNextListener
                            }
                            // 428 shows the voucher time-format message and stops without posting.
                            428 -> {
                                ToastUtils.SingletonToastShortCenter(
                                    ctx,
                                    ctx.resources.getString(R.string.voucher_not_format_time)
                                )
                                return@SubscriberOnNextListener
                            }
                            // 427, 429 and 430 share the voucher-limit message; for example, a 429
                            // body shows that toast and leaves createOrderSuccessData unchanged.
                            427,
                            429,
                            430 -> {
                                ToastUtils.SingletonToastShortCenter(
                                    ctx,
                                    ctx.resources.getString(R.string.voucher_reached_the_limit)
                                )
                                return@SubscriberOnNextListener
                            }
                        }
                    }

                    if (!ResponseEntity.validateNotException(ctx, it) ||
                        TextUtils.isEmpty(it.body()?.data)
                    ) {
                        return@SubscriberOnNextListener
                    }

                    // Any code that reached this point, such as 200 or 201, has its data parsed as
                    // RsqOrderID; a null result posts nothing.
                    val bean = ResponseEntity.fromJson(
                        it,
                        RsqOrderID::class.java
                    )
                    if (bean != null) {
                        createOrderSuccessData.postValue(bean)
                    }
                }
            }
        }
        val send =
            CreateOrderProgressSubscriber(
                ctx,
                loadOnNext
            )
        // batchOrder receives the serialized ReqOrderBean and the subscriber that delivers the
        // response to loadOnNext.
        JtApplication.getInstance().request.batchOrder(
            RequestDataEntity(
                reqBean
            ).toString(), send
        )
    }

    /**
     *  Get Paid Order Message
     */
    fun orderBillPaidOrderMessage(
        ctx: Context,
        reqBean: ReqOrderID
    ) {
        // Posts the paid-order details only after validation, a non-null body, non-empty data and
        // a successful parse; failures post nothing.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                if (!TextUtils.isEmpty(it.body()?.data)) {
                    val bean = ResponseEntity.fromJson(
                        it,
                        RspOrderDetailsListBean::class.java
                    )
                    if (bean != null) {
                        orderDetailsListData.postValue(bean)
                    }
                }
            }
        }
        val send =
            OrderBillPaidOrderMessageProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.orderBillPaidOrderMessage(
            RequestDataEntity(
                reqBean
            ).toString(), send
        )
    }

    /*************************************************************************************
     *   Get Top ExpAddress Data
     *************************************************************************************/
    fun getTopExpAddress(
        ctx: Context,
        data: String? = null,
        isToast: Boolean = true
    ) {
        // A failure is reported through expAddressListEmptyData rather than by posting null to
        // topExpAddressListData, so the last good list stays cached.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it == null) {
                return@SubscriberOnNextListener
            }
            if (!ResponseEntity.validateNotException(ctx, it) ||
                it.body() == null ||
                TextUtils.isEmpty(it.body()?.data)
            ) {
                // This also covers the normal no-addresses case, because an empty data field takes
                // this path.
                expAddressListEmptyData.postValue(null)
                return@SubscriberOnNextListener
            }
            val bean = ResponseEntity.fromJson(
                it,
                RspExpAddress::class.java
            ) ?: return@SubscriberOnNextListener
            topExpAddressListData.postValue(bean)
        }
        // isToast selects the subscriber mode: true passes 1, the value most subscribers here use,
        // and false passes 3.
        val send = GetTopExpAddressProgressSubscriber(
            ctx,
            loadOnNext,
            if (isToast) 1 else 3
        )
        // data is forwarded unchanged and may be null, its default.
        JtApplication.getInstance().request.queryExpAddress(
            data,
            send
        )
    }

    /*************************************************************************************
     *  Add ExpAddress Data
     *************************************************************************************/
    fun addExpAddress(ctx: Context, reqBean: ReqAddExpAddress) {
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                // Posts true only when success is exactly true; a null or false success posts
                // false, and a response failing validation posts nothing.
                addExpAddressListData.postValue(it.body()?.success == true)
            }
        }
        val send =
            AddExpAddressProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.addExpAddress(RequestDataEntity(reqBean).toString(), send)
    }

    /*************************************************************************************
     *      Top and Default address
     *************************************************************************************/
    fun topOrDefaultAddress(
        ctx: Context,
        id: String,
        isDefault: Int?,
        isTop: Int?
    ) {
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                // Posts true only when success is exactly true; a null or false success posts
                // false, and a response failing validation posts nothing.
                topOrDefExpAddressListData.postValue(it.body()?.success == true)
            }
        }
        val send =
            TopOrDefaultAddressProgressSubscriber(
                ctx,
                loadOnNext
            )
        // isDefault and isTop are passed through as nullable Ints, so the caller can leave either
        // unset.
        JtApplication.getInstance().request.topOrDefaultAddress(id, isDefault, isTop, send)
    }

    /*************************************************************************************
     *      Delete ExpAddress Data
     *************************************************************************************/
    fun deleteExpAddress(ctx: Context, id: String) {
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                // Posts true only when success is exactly true; a null or false success posts
                // false, and a response failing validation posts nothing.
                deleteExpAddressListData.postValue(it.body()?.success == true)
            }
        }
        val send =
            DeleteExpAddressProgressSubscriber(
                ctx,
                loadOnNext
            )
        // The delete payload carries only the address Id, wrapped and serialized through
        // RequestDataEntity like the other requests.
        val address = ReqDeleteExpAddress()
        address.Id = id
        JtApplication.getInstance().request.deleteExpAddress(
            RequestDataEntity(address).toString(),
            send
        )
    }

    /***************************************
     *      Change ExpAddress
     **************************************/
    fun changeAddress(ctx: Context, reqBean: ReqModifyExpAddress) {
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it != null &&
                ResponseEntity.validateNotException(ctx, it) && it.body() != null
            ) {
                // Reports into addExpAddressListData, the same field addExpAddress uses, so one
                // observer handles both add and edit results.
                addExpAddressListData.postValue(it.body()?.success == true)
            }
        }
        val send =
            ChangeAddressProgressSubscriber(
                ctx,
                loadOnNext
            )
        JtApplication.getInstance().request.modifyExpAddress(RequestDataEntity(reqBean).toString(), send)
    }

    /***************************************
     *      Update Order ReceiverAddress Verify Data
     **************************************/
    fun updateOrderAddressVerify(
        ctx: Context,
        orderId: String,
        receiver: String,
        receiverPhone: String,
        receiverArea: String,
        receiverAddr: String
    ) {
        // Unlike the other nullable-result listeners, this one does not reject empty data; an
        // empty response goes straight to fromJson, and a null parse result posts nothing.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it == null) {
                return@SubscriberOnNextListener
            }
            // Validation failure or a missing body posts null so the verify screen can react to
            // the failed check.
            if (!ResponseEntity.validateNotException(ctx, it) || it.body() == null) {
                receiverChangeVerify.postValue(null)
                return@SubscriberOnNextListener
            }
            val bean = ResponseEntity.fromJson(
                it,
                RespChangeReceiverBean::class.java
            ) ?: return@SubscriberOnNextListener
            receiverChangeVerify.postValue(bean)
        }
        val send =
            UpdateOrderAddressVerifyProgressSubscriber(
                ctx,
                loadOnNext
            )
        // The five arguments are copied into a fresh ReqChangeReceiverBean, which is the
        // serialized request payload.
        val bean = ReqChangeReceiverBean()
        bean.orderId = orderId
        bean.receiver = receiver
        bean.receiverPhone = receiverPhone
        bean.receiverArea = receiverArea
        bean.receiverAddr = receiverAddr
        JtApplication.getInstance().request.updateOrderAddressVerify(
            RequestDataEntity(bean).toString(),
            send
        )
    }

    /***************************************
     *      Update Order ReceiverAddress  Data
     **************************************/
    fun updateOrderAddress(
        ctx: Context,
        orderId: String,
        receiver: String,
        receiverPhone: String,
        receiverArea: String,
        receiverAddr: String
    ) {
        // Same three-way handling as updateOrderAddressVerify, but the result goes to
        // receiverChangeUpdate.
        val loadOnNext = SubscriberOnNextListener<Response<ResponseEntity>> {
            if (it == null) {
                return@SubscriberOnNextListener
            }
            // Validation failure or a missing body posts null to receiverChangeUpdate.
            if (!ResponseEntity.validateNotException(ctx, it) || it.body() == null) {
                receiverChangeUpdate.postValue(null)
                return@SubscriberOnNextListener
            }
            val bean = ResponseEntity.fromJson(
                it,
                RespChangeReceiverBean::class.java
            ) ?: return@SubscriberOnNextListener
            receiverChangeUpdate.postValue(bean)
        }
        val send =
            UpdateOrderAddressProgressSubscriber(
                ctx,
                loadOnNext
            )
        // Builds the same receiver payload shape as the verify call, so a verify followed by an
        // update sends identical fields.
        val bean = ReqChangeReceiverBean()
        bean.orderId = orderId
        bean.receiver = receiver
        bean.receiverPhone = receiverPhone
        bean.receiverArea = receiverArea
        bean.receiverAddr = receiverAddr
        JtApplication.getInstance().request.updateOrderAddress(
            RequestDataEntity(bean).toString(),
            send
        )
    }

}
