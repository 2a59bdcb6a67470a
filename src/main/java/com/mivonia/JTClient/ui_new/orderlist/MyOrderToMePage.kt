/*
 * Shows a paged list of orders queried with type "toMe" inside a pull-to-refresh layout, and turns
 * row actions into detail navigation, rating pages, tracking and a create-from-existing-order
 * flow. initView sets the default filter, builds the adapter and loads page 1 through
 * findOrderList. Load-more calls the same method for the next page and appends the rows.
 * refreshList instead resets to page 1 through refreshOrderList, which clears the list before
 * appending. Both loaders share mOrderList, mPageNumber and lastUpdateTimeMillis, and each of
 * their response paths re-enables the refresh layout's content and finishes its animations.
 * setFilter replaces the filter and reloads, and onResume refreshes on its own when the last
 * successful load is over five minutes old.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.Manifest
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.ApplicationTrigger
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseFragment
import com.mivonia.JTClient.bean.OrderFilterBean
import com.mivonia.JTClient.bean.ReqCommonBean
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.bean.RespDecryptBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.FragmentFromMeOrderListNewBinding
import com.mivonia.JTClient.model.Request.ReqFindOrderNewList
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.model.Response.RspOrderList
import com.mivonia.JTClient.model.Response.RspOrderTrack
import com.mivonia.JTClient.model.Response.RspOrderTracks
import com.mivonia.JTClient.model.Response.RspStatusAmount
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.PermissionUtil
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.StringFormatUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.therouter.TheRouter
import retrofit2.Response
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * The view binding and the network request object come from BaseFragment. request may be null, so
 * most network methods here first fall back to JtApplication's request and send nothing if that is
 * null too.
 */
class MyOrderToMePage : BaseFragment<FragmentFromMeOrderListNewBinding>() {

    /**
     * Page size, sent as a string in every list request. Its integer value also drives the
     * load-more check: with 50 and page 2 loaded, more pages are offered only while total exceeds
     * 100.
     */
    private val LIST_TAKE_NUMBER = "50"

    /**
     * Read from the "fragmentType" argument in initView.
     */
    private var mFragmentType: String? = null

    /**
     * Filled in initView with six entries for statuses 0 to 5, each with amount "0".
     */
    private val mStatusList = ArrayList<RspStatusAmount>()
    /**
     * Filter state sent with every list request. initView sets the date and source defaults,
     * mStatus starts at "0", and setFilter replaces them all.
     */
    private var mFromDate: String? = null
    private var mEndDate: String? = null
    private var mSource: String? = null
    private var mStatus: String? = "0"

    /**
     * Created once in initRecycleView over mOrderList. The same list instance is then changed in
     * place and handed back through updateAllData.
     */
    private var mOrderListAdapter: MyOrderListNewAdapter? = null
    /**
     * Shared by both loaders and by the row click handlers, which index into it by adapter
     * position.
     */
    private var mOrderList: ArrayList<RspOrder>? = ArrayList()
    /**
     * Number of the last page whose rows were added. findOrderList sets it from pageNum only when
     * a non-empty page arrives, and refreshList and setFilter reset it to 1.
     */
    private var mPageNumber = 1

    private var userProfile: RspUserProfile? = null

    /**
     * Kept as a field so the dial dialog's confirm action can dismiss it.
     */
    private var dialog: AlertDialog? = null
    private var animationDrawable: AnimationDrawable? = null

    /**
     * Time of the last successful list load. It starts at construction, so until a load succeeds,
     * onResume's five-minute check counts from when the fragment was created.
     */
    private var lastUpdateTimeMillis = System.currentTimeMillis()

    private val FILTER_ORDER_TO_ME: Int = 10
    /**
     * Sent as payPaymentTypeList. It stays empty until setFilter sets it, and there a null filter
     * value becomes 1, 2, 3.
     */
    private var mPaymentType: List<Int>? = mutableListOf()

    companion object {
        // Creates the fragment with its "fragmentType" argument. initView reads it through
        // requireArguments, which throws if no arguments bundle was set.
        fun newInstance(fragmentType: String?): MyOrderToMePage {
            val args = Bundle()
            val fragment = MyOrderToMePage()
            args.putString("fragmentType", fragmentType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Same construction as the companion factory. Called on an instance, it still returns a new
     * fragment, not the receiver.
     */
    fun newInstance(fragmentType: String?): MyOrderToMePage {
        val args = Bundle()
        val fragment = MyOrderToMePage()
        args.putString("fragmentType", fragmentType)
        fragment.arguments = args
        return fragment
    }

    override fun initView() {
        mFragmentType = requireArguments().getString("fragmentType")
        // The default date window comes from StringFormatUtils.getDate with offsets -29 and 0 from
        // the current date. The default source covers 1 through 7.
        mFromDate = StringFormatUtils.getDate(Date(), -29)
        mEndDate = StringFormatUtils.getDate(Date(), 0)
        mSource = "1,2,3,4,5,6,7"
        //初始化状态列表
        for (i in 0 until 6) {
            val status = RspStatusAmount()
            status.status = i
            status.amount = "0"
            status.selected = false
            mStatusList.add(status)
        }

        //初始化状态
        for (i in mStatusList.indices) {
            // Leaves only the status-0 entries selected, which matches the default mStatus of "0".
            mStatusList[i].selected = false
            if (mStatusList[i].status == 0) {
                mStatusList[i].selected = true
            }
        }
        // Attaching the adapter first lets the first response reach it through updateAllData. With
        // a null adapter that update step would be skipped.
        initRecycleView()
        // First load: page 1 with isShowView true, so progress and the empty state use loadingView
        // rather than the refresh layout.
        findOrderList(
            mPageNumber.toString(),
            LIST_TAKE_NUMBER,
            true,
            mFromDate,
            mEndDate,
            mSource ?: "1,2,3,4,5,6,7",
            mStatus,
            mPaymentType
        )
        // The header image's drawable is cast to AnimationDrawable and started, so headerIv must
        // carry an animation drawable or the cast throws.
        animationDrawable = binding!!.headerIv.drawable as AnimationDrawable
        if (animationDrawable != null) {
            animationDrawable!!.start()
        }
        // Refresh and load-more exclude each other. When one is triggered while the other is
        // running, it is finished at once instead of sending a request.
        binding!!.smartRefreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                System.out.println("dev_, 加载更多")
                if (!binding!!.smartRefreshLayout.isRefreshing){
                    // The request asks for the next page, and the page number is advanced only when
                    // that page arrives; while a pull-to-refresh is running, load more is ended at
                    // once instead.
                    findOrderList(
                        (mPageNumber + 1).toString(), LIST_TAKE_NUMBER, false, mFromDate, mEndDate, mSource ?: "1,2,3,4,5,6,7", mStatus, mPaymentType
                    )
                }else{
                    binding!!.smartRefreshLayout.finishLoadmore()
                }
            }
            // A pull refresh uses isShowView false, so progress is bound to the refresh layout.
            // When the parent is a MyOrderListPage, it also asks that parent to update its tab
            // counts.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                System.out.println("dev_, onRefresh() 下拉刷新")
                if (!binding!!.smartRefreshLayout.isLoading){
                    System.out.println("dev_, onRefresh() refreshList false")
                    refreshList(false)
                    val parentFragment = parentFragment
                    if (parentFragment is MyOrderListPage) {
                        parentFragment.updateTabCount()
                    }
                }else{
                    System.out.println("dev_, onRefresh() finishRefresh")

                    binding!!.smartRefreshLayout.finishRefresh()
                }
            }
        })

        // The loading view's retry action reloads page 1 with isShowView true.
        binding!!.loadingView.setOnRefreshListener { refreshList(true) }
    }


    /**
     * Reloads from page 1 with the current filter; isClickRefresh picks loadingView (true) or the
     * refresh layout (false) for progress and the empty state. It returns without loading when the
     * fragment has no view. Unlike the other request methods, it does not take JtApplication's
     * request when request is null, so it returns in that case too.
     */
    fun refreshList(isClickRefresh: Boolean) {
        if (view == null) {
            return
        }
        if (request == null) {
            return
        }
        // Reset before the call because refreshOrderList's handler clears the old rows only when
        // mPageNumber is 1.
        mPageNumber = 1
        // mSource is passed as is here, so a null from setFilter reaches the request. Load-more
        // substitutes "1,2,3,4,5,6,7" for a null source.
        refreshOrderList(
            (1).toString(), LIST_TAKE_NUMBER, isClickRefresh, mFromDate, mEndDate, mSource, mStatus, mPaymentType
        )
    }


    /**
     * Builds the adapter only when none exists yet. It then binds the layout manager and adapter
     * and wires four row callbacks: details, rating, tracking, and creating an order from an
     * existing one.
     */
    private fun initRecycleView() {
        if (mOrderListAdapter == null) {
            if (mOrderList == null) {
                mOrderList = ArrayList()
            }
            mOrderListAdapter = MyOrderListNewAdapter(requireActivity(), mOrderList, 2)
        }
        binding!!.myOrderListRv.layoutManager =
            WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding!!.myOrderListRv.adapter = mOrderListAdapter
        if (mOrderListAdapter != null) {
            // A row tap opens order details. Taps that isFastClickCustom(100) reports as repeated
            // are dropped. Positions outside the current mOrderList are ignored, so a stale
            // position cannot index past the list.
            mOrderListAdapter!!.setOnItemClickListener { view,position ->
                try {
                    if (ViewClickUtils.isFastClickCustom(100)) {
                        return@setOnItemClickListener
                    }
                    if (mOrderList == null || mOrderList!!.size <= position || mOrderList!![position] == null) {
                        return@setOnItemClickListener
                    }
                    // The details route receives the row's queryType, orderID and billcode, with
                    // "My Order" as the event type.
                    TheRouter.build("http://route/path/orderDetails")
                        .withString("queryType", mOrderList!![position].queryType)
                        .withString("orderID", mOrderList!![position].orderID)
                        .withString("onEventType", "My Order")
                        .withString("billCodes", mOrderList!![position].billcode).navigation()
                } catch (e: Exception) {
                    // Any exception from the lookup or navigation is printed and the tap is
                    // ignored.
                    e.printStackTrace()
                }
            }
        }
        if (mOrderListAdapter != null) {
            // Rating goes through evaluatingOperation, which applies its own fast-click and bounds
            // checks.
            mOrderListAdapter!!.setOnRateClickListener { view,position ->
                //打分操作
                evaluatingOperation(position)
            }
        }
        //跟踪列表的操作
        if (mOrderListAdapter != null) {
            // Same details route as a row tap, plus isEnterTrack true. This handler has no
            // try/catch, so an exception from navigation is not caught here.
            mOrderListAdapter!!.setOnTrackClickListener { view,position ->
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return@setOnTrackClickListener
                }
                if (mOrderList == null || mOrderList!!.size <= position || mOrderList!![position] == null) {
                    return@setOnTrackClickListener
                }
                TheRouter.build("http://route/path/orderDetails")
                    .withBoolean("isEnterTrack", true).withString(
                        "queryType",
                        mOrderList!![position].queryType
                    )
                    .withString("orderID", mOrderList!![position].orderID)
                    .withString("onEventType", "My Order")
                    .withString("billCodes", mOrderList!![position].billcode).navigation()
            }
        }

        if (mOrderListAdapter != null) {
            // Create-from-existing-order flow. The server is first asked to decrypt the order
            // (orderDecrypt with queryType "toMe"). The handler then builds sender and recipient
            // beans and, after the phone-number check, opens the single-express page prefilled
            // with them.
            mOrderListAdapter!!.setOnCreateOrderClickListener { view,position ->
                if (mOrderList == null || mOrderList!!.size <= position || mOrderList!![position] == null || mOrderList == null ||
                    mOrderList!![position] == null
                ) {
                    return@setOnCreateOrderClickListener
                }
                // The row object is captured now. The response handler copies fields from this
                // object, even if mOrderList changes before the reply.
                val rspOrder = mOrderList!![position]
                val onNextListener: SubscriberOnNextListener<Response<ResponseEntity?>> =
                    object : SubscriberOnNextListener<Response<ResponseEntity?>> {
                        override fun onNext(response: Response<ResponseEntity?>) {
                            try {
                                // A failed validation, a missing body or empty data ends the flow
                                // with no navigation.
                                if (!ResponseEntity.validateNotException(
                                        requireActivity(),
                                        response
                                    ) || response.body() == null || TextUtils.isEmpty(response.body()!!.data)
                                ) {
                                    return
                                }
                                // Names and phones come from the decrypted reply. Addresses,
                                // areas, goods, weight and the remaining fields are copied from
                                // the captured row.
                                val decryptOrderBean: RespDecryptBean? = ResponseEntity.fromJson(response, RespDecryptBean::class.java)
                                if (decryptOrderBean == null) {
                                    return
                                }
                                val reqOrderSenderInfoBean = ReqOrderSenderInfoBean()
                                val reqOrderRecipientsInfoBean = ReqOrderRecipientsInfoBean()
                                reqOrderSenderInfoBean.sender = decryptOrderBean.decryptSender
                                reqOrderSenderInfoBean.senderPhone = decryptOrderBean.senderPhone
                                reqOrderSenderInfoBean.senderAddr = rspOrder.senderAddr
                                reqOrderSenderInfoBean.senderArea = rspOrder.senderArea
                                reqOrderRecipientsInfoBean.receiver = decryptOrderBean.decryptReceiver
                                reqOrderRecipientsInfoBean.receiverPhone = decryptOrderBean.receiverPhone
                                reqOrderRecipientsInfoBean.receiverAddr = rspOrder.receiverAddr
                                reqOrderRecipientsInfoBean.receiverArea = rspOrder.receiverArea
                                reqOrderRecipientsInfoBean.goodsType = rspOrder.goodsType
                                reqOrderRecipientsInfoBean.goodsName = rspOrder.goodsName
                                reqOrderRecipientsInfoBean.weight = rspOrder.weight
                                // Dimensions count only when all three are positive. If any one is
                                // zero or negative, all three dimension fields and volumeWeight
                                // are cleared and the volume switch is turned off.
                                if (rspOrder.dimensionL <= 0
                                    || rspOrder.dimensionW <= 0
                                    || rspOrder.dimensionH <= 0
                                ) {
                                    reqOrderRecipientsInfoBean.dimensionL = null
                                    reqOrderRecipientsInfoBean.dimensionW = null
                                    reqOrderRecipientsInfoBean.dimensionH = null
                                    reqOrderRecipientsInfoBean.volumeWeight = null
                                    reqOrderRecipientsInfoBean.isOpenVolumeSwitch = false
                                } else {
                                    reqOrderRecipientsInfoBean.dimensionL = rspOrder
                                        .dimensionL
                                        .toString()
                                    reqOrderRecipientsInfoBean.dimensionW = rspOrder
                                        .dimensionW
                                        .toString()
                                    reqOrderRecipientsInfoBean.dimensionH = rspOrder
                                        .dimensionH
                                        .toString()
                                    // Volume weight is L×W×H divided by 6000, kept to two decimals
                                    // with half-up rounding. Example: 25, 20 and 15 give 7500/6000
                                    // = 1.25. 10, 10 and 10 give 1000/6000 = 0.1666…, which rounds
                                    // to 0.17. Each BigDecimal is built from the dimension's
                                    // printed string, so it holds that exact decimal.
                                    val volumeWeight =
                                        BigDecimal(rspOrder.dimensionL.toString())
                                            .multiply(
                                                BigDecimal(
                                                    rspOrder.dimensionW
                                                        .toString()
                                                )
                                            )
                                            .multiply(
                                                BigDecimal(
                                                    rspOrder.dimensionH
                                                        .toString()
                                                )
                                            )
                                            .divide(BigDecimal("6000"), 2, BigDecimal.ROUND_HALF_UP)
                                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                                            .toString()
                                    reqOrderRecipientsInfoBean.volumeWeight = volumeWeight
                                    reqOrderRecipientsInfoBean.isOpenVolumeSwitch = true
                                }
                                reqOrderRecipientsInfoBean.quantity = rspOrder.quantity
                                reqOrderRecipientsInfoBean.note = rspOrder.note
                                reqOrderRecipientsInfoBean.productType = rspOrder.productType
                                reqOrderRecipientsInfoBean.productTypeName =
                                    rspOrder.productTypeName
                                // Tab index for the next page and for the phone check. It is 0
                                // only when isDropoff equals "pickup", and 1 for any other value,
                                // null included.
                                val i = if (rspOrder.isDropoff == "pickup") {
                                    0
                                } else {
                                    1
                                }
                                // Navigation happens only inside this callback. A user without a
                                // phone number is sent to SetPhoneNumberTipsActivity and does not
                                // reach the single-express page from this tap.
                                checkPhoneNumber(i, object : MyOrderFromMePage.Callback {
                                    override fun callback() {
                                        // Both beans are passed as Serializable extras, with
                                        // isUpdateOrEditGoodsInfo true and the tab index chosen
                                        // above.
                                        TheRouter.build("http://route/path/singleExpress")
                                            .withSerializable(
                                                "sender_info_bean",
                                                reqOrderSenderInfoBean
                                            )
                                            .withSerializable(
                                                "receiver_info_bean",
                                                reqOrderRecipientsInfoBean
                                            )
                                            .withInt("tabOperationType", i)
                                            .withBoolean("isUpdateOrEditGoodsInfo", true)
                                            .navigation()
                                    }
                                })
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }
                    }
                // The decrypt request carries only the order ID and the fixed query type "toMe".
                val reqCommonBean = ReqCommonBean()
                reqCommonBean.orderId = rspOrder.orderID
                reqCommonBean.queryType = "toMe"
                val reqDataEntity = RequestDataEntity(reqCommonBean)
                val stringMap = reqDataEntity.toString()
                // When neither this fragment nor JtApplication has a request object, nothing is
                // sent and the tap has no visible effect.
                if (request == null) {
                    request = JtApplication.getInstance().request
                }
                if (request != null) {
                    request.orderDecrypt(stringMap,
                        ProgressSubscriber(onNextListener, context)
                    )
                }
            }
        }
    }


    //点击评分跳转网页
    private fun evaluatingOperation(position: Int) {
        // Opens the rating page in WebViewCommonNoTitleBarActivity. The URL carries billcode as
        // waybillNo, type 2, orderTime as createTime and orderID, appended by plain string
        // concatenation. Repeated taps and out-of-range positions are ignored, and any exception
        // is printed.
        try {
            if (ViewClickUtils.isFastClickCustom(100)) {
                return
            }
            if (mOrderList != null && mOrderList!!.size > position && mOrderList!![position] != null) {
                val rspOrder = mOrderList!![position]
                if (rspOrder != null) {
                    val str = ("https://h5-app.courier.example/customer/#/customer/Score?waybillNo="
                            + rspOrder.billcode + "&type=2&createTime=" + rspOrder.orderTime + "&orderID=" + rspOrder.orderID)
                    val intent = Intent(requireActivity(), WebViewCommonNoTitleBarActivity::class.java)
                    intent.putExtra(
                        "dynamicUrl",
                        str
                    )
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Runs callback only when the user profile has a non-empty phoneNumber. Otherwise it opens
     * SetPhoneNumberTipsActivity with operationType, and the callback is not run. A profile cached
     * on JtApplication is used directly; only when none is cached is the profile fetched from the
     * server.
     */
    private fun checkPhoneNumber(operationType: Int, callback: MyOrderFromMePage.Callback) {
        if (JtApplication.getInstance().userProfile != null) {
            userProfile = JtApplication.getInstance().userProfile
            if (TextUtils.isEmpty(userProfile?.phoneNumber)) {
                val intent = Intent(context, SetPhoneNumberTipsActivity::class.java)
                intent.putExtra("operationType", operationType)
                startActivity(intent)
            } else {
                callback.callback()
            }
            // Returning here keeps the cached-profile path from also sending the fetch below.
            return
        }
        val onNextListener: SubscriberOnNextListener<Response<ResponseEntity?>> =
            object : SubscriberOnNextListener<Response<ResponseEntity?>> {
                override fun onNext(response: Response<ResponseEntity?>) {
                    try {
                        // Invalid, empty or unparsable replies end silently, so neither the tips
                        // page nor the callback runs for them.
                        if (!ResponseEntity.validateNotException(
                                requireActivity(),
                                response
                            ) || response.body() == null || TextUtils.isEmpty(response.body()!!.data)
                        ) {
                            return
                        }
                        val rspUserProfile: RspUserProfile? = ResponseEntity.fromJson(response, RspUserProfile::class.java)
                        if (rspUserProfile == null) {
                            return
                        }
                        userProfile = rspUserProfile
                        // The fetched profile is cached on the application object, but the check
                        // above reads userProfile.
                        JtApplication.getInstance().setUser(userProfile)
                        // Same decision as the cached path, made with the freshly fetched profile.
                        if (TextUtils.isEmpty(userProfile?.phoneNumber)) {
                            val intent = Intent(requireActivity(), SetPhoneNumberTipsActivity::class.java)
                            intent.putExtra("operationType", operationType)
                            startActivity(intent)
                        } else {
                            callback.callback()
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
        // The profile request carries no fields of its own.
        val reqDataEntity = RequestDataEntity()
        val stringMap = reqDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        if (request != null) {
            request.getUserPorfile(stringMap, ProgressSubscriber(onNextListener, context))
        }
    }

    //拉取列表
    private fun findOrderList(pageNum: String, pageSize: String, isShowView: Boolean, fromD: String?, endD: String?, source: String?, status: String?, paymentType:  List<Int>?) {

        // Appending loader used for the first page and for load-more; it never clears mOrderList.
        // Content is disabled during refresh and load while data is changing. Each exit of the
        // handler below re-enables it and finishes both animations with a 100 ms delay.
        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(true)
        binding!!.smartRefreshLayout.setDisableContentWhenLoading(true)

        val onNextListener = object : SubscriberOnNextListener<Response<ResponseEntity?>> {
            override fun onNext(response: Response<ResponseEntity?>) {
                try {
                    // Failed replies leave mOrderList and mPageNumber untouched. The empty state
                    // appears only when isShowView is true and no rows have been loaded yet.
                    if (!ResponseEntity.validateNotException(
                            activity,
                            response
                        ) || response.body() == null || TextUtils.isEmpty(response.body()!!.data)
                    ) {
                        System.out.println("dev_, findOrderList 111")
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                        if (isShowView) {
                            if (mOrderList == null || mOrderList!!.size <= 0) {
                                binding!!.loadingView.hasData = false
                            }
                        }
                        return
                    }
                    val rspOrderList: RspOrderList? = ResponseEntity.fromJson(response, RspOrderList::class.java)
                    // An empty page is handled like a failure. mPageNumber does not advance, so
                    // the next load-more asks for the same page again.
                    if (rspOrderList == null || rspOrderList.rows == null || rspOrderList.rows.size <= 0) {
                        System.out.println("dev_, findOrderList 222")
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                        if (isShowView) {
                            if (mOrderList == null || mOrderList!!.size <= 0) {
                                binding!!.loadingView.hasData = false
                            }
                        }
                        return
                    }
                    // The page number is committed only here, after rows arrived. Example: at page
                    // 2, load-more requests "3", and on success mPageNumber becomes 3.
                    mPageNumber = pageNum.toInt()
                    if (mOrderList != null) {
                        mOrderList!!.addAll(rspOrderList.rows)
                    }
                    // With isShowView true the list decides between data and empty state. With
                    // isShowView false, hasData is set true without checking the list.
                    if (isShowView) {
                        if (mOrderList == null || mOrderList!!.size <= 0) {
                            binding!!.loadingView.hasData = false
                        } else {
                            binding!!.loadingView.hasData = true
                        }
                    } else {
                        binding!!.loadingView.hasData = true
                    }
                    System.out.println("dev_, findOrderList 333")

                    if (mOrderListAdapter != null) {
                        // The whole shared list is handed to the adapter each time, not only the
                        // new rows.
                        mOrderListAdapter!!.updateAllData(mOrderList)
                    }

                    // Re-enabling content and finishing the animations is posted 100 ms later on
                    // the main looper, after the adapter update.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                    }, 100)

                    // Load-more stays enabled while rows remain. Example: total 120 with page 2
                    // loaded gives 120 > 50 × 2 = 100, so it stays enabled. After page 3, 120 >
                    // 150 is false and load-more is switched off.
                    binding!!.smartRefreshLayout.setEnableLoadmore(rspOrderList.total > LIST_TAKE_NUMBER.toInt() * mPageNumber)
                    lastUpdateTimeMillis = System.currentTimeMillis()
                } catch (e: RuntimeException) {
                    println("dev_, 请求订单列表数据异常：$e")
                    e.printStackTrace()
                    binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                    binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                    binding!!.smartRefreshLayout.finishRefresh(100)
                    binding!!.smartRefreshLayout.finishLoadmore(100)
                }
            }
        }
        // The query type is fixed to "toMe". Page, size and filter values are sent exactly as
        // passed in.
        val reqFindOrderList = ReqFindOrderNewList()
        reqFindOrderList.pageNum = pageNum
        reqFindOrderList.pageSize = pageSize
        reqFindOrderList.queryType = "toMe"
        reqFindOrderList.status = status
        reqFindOrderList.fromDate = fromD
        reqFindOrderList.endDate = endD
        reqFindOrderList.source = source
        reqFindOrderList.payPaymentTypeList = paymentType
        val reqDataEntity = RequestDataEntity(reqFindOrderList)
        val stringMap = reqDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        println("dev_, 请求订单数据列表：$reqDataEntity")
        if (request != null) {
            // isShowView picks the view handed to ProgressSubscriber: loadingView for the first
            // load and retries, and the refresh layout otherwise.
            if (isShowView) {
                request.findOrderNewList(
                    stringMap,
                    ProgressSubscriber(onNextListener, requireActivity(), binding!!.loadingView)
                )
            } else {
                request.findOrderNewList(
                    stringMap,
                    ProgressSubscriber(onNextListener, requireActivity(), binding!!.smartRefreshLayout)
                )
            }

        }
    }

    /**
     * Replacing loader behind refreshList. Its handler matches findOrderList's, with three
     * differences. It clears mOrderList before adding rows when mPageNumber is 1, and it never
     * sets mPageNumber from pageNum. It also accepts an empty rows list, so a refresh that returns
     * nothing empties the displayed list.
     */
    private fun refreshOrderList(pageNum: String?, pageSize: String?, isShowView: Boolean, fromD: String?, endD: String?, source: String?, status: String?, paymentType: List<Int>?) {

        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(true)
        binding!!.smartRefreshLayout.setDisableContentWhenLoading(true)

        val onNextListener = object : SubscriberOnNextListener<Response<ResponseEntity?>> {
            override fun onNext(response: Response<ResponseEntity?>) {
                try {
                    if (!ResponseEntity.validateNotException(
                            activity,
                            response
                        ) || response.body() == null || TextUtils.isEmpty(
                            response.body()!!.data
                        )
                    ) {
                        System.out.println("dev_, refreshOrderList 111")
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                        if (isShowView) {
                            if (mOrderList == null || mOrderList!!.size <= 0) {
                                binding!!.loadingView.hasData = false
                            }
                        }
                        return
                    }
                    val rspOrderList: RspOrderList? = ResponseEntity.fromJson(response, RspOrderList::class.java)
                    // Only a missing rows list counts as a failure here. An empty list falls
                    // through and clears the shown rows.
                    if (rspOrderList == null || rspOrderList.rows == null) {
                        System.out.println("dev_, refreshOrderList 222")
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                        if (isShowView) {
                            if (mOrderList == null || mOrderList!!.size <= 0) {
                                binding!!.loadingView.hasData = false
                            }
                        }
                        return
                    }
                    // refreshList has set mPageNumber to 1, so a normal refresh replaces the rows.
                    // Any other value would append them instead.
                    if (mPageNumber == 1) {
                        mOrderList?.clear()
                    }
                    mOrderList?.addAll(rspOrderList.rows)
                    if (isShowView) {
                        if (mOrderList == null || mOrderList!!.size <= 0) {
                            binding!!.loadingView.hasData = false
                        } else {
                            binding!!.loadingView.hasData = true
                        }
                    } else {
                        // When isShowView is false, hasData becomes true even if the refreshed
                        // list is empty.
                        binding!!.loadingView.hasData = true
                    }
                    System.out.println("dev_, refreshOrderList 333")

                    if (mOrderListAdapter != null) {
                        mOrderListAdapter!!.updateAllData(mOrderList)
                    }

                    Handler(Looper.getMainLooper()).postDelayed({
                        binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding!!.smartRefreshLayout.finishRefresh(100)
                        binding!!.smartRefreshLayout.finishLoadmore(100)
                    }, 100)

                    // Same rule as in findOrderList. With mPageNumber at 1, load-more is enabled
                    // only when total exceeds 50.
                    binding!!.smartRefreshLayout.setEnableLoadmore(rspOrderList.total > LIST_TAKE_NUMBER.toInt() * mPageNumber)
                    lastUpdateTimeMillis = System.currentTimeMillis()
                } catch (e: RuntimeException) {
                    println("dev_, 请求订单列表数据异常：$e")
                    e.printStackTrace()
                    binding!!.smartRefreshLayout.setDisableContentWhenRefresh(false)
                    binding!!.smartRefreshLayout.setDisableContentWhenLoading(false)
                    binding!!.smartRefreshLayout.finishRefresh(100)
                    binding!!.smartRefreshLayout.finishLoadmore(100)
                }
            }
        }
        val reqFindOrderList = ReqFindOrderNewList()
        reqFindOrderList.pageNum = pageNum
        reqFindOrderList.pageSize = pageSize
        reqFindOrderList.queryType = "toMe"
        reqFindOrderList.status = status
        reqFindOrderList.fromDate = fromD
        reqFindOrderList.endDate = endD
        reqFindOrderList.source = source
        reqFindOrderList.payPaymentTypeList = paymentType
        val reqDataEntity = RequestDataEntity(reqFindOrderList)
        val stringMap = reqDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        if (request != null) {
            if (isShowView) {
                request.findOrderNewList(
                    stringMap,
                    ProgressSubscriber(onNextListener, requireActivity(), binding!!.loadingView)
                )
            } else {
                request.findOrderNewList(
                    stringMap,
                    ProgressSubscriber(onNextListener, requireActivity(), binding!!.smartRefreshLayout)
                )
            }

        }
    }


    //取消订单
    fun cancelOrder(orderID: String?, position: Int) {
        // Cancels an order on the server, then removes the row at position and notifies the
        // adapter. Only validateNotException is checked; the body is not read. A position at or
        // past the list size leaves the list unchanged and sends no broadcast.
        val onNextListener: SubscriberOnNextListener<Response<ResponseEntity?>> =
            object : SubscriberOnNextListener<Response<ResponseEntity?>> {
                override fun onNext(response: Response<ResponseEntity?>) {
                    try {
                        if (!ResponseEntity.validateNotException(
                                activity,
                                response
                            )
                        ) {
                            return
                        }
                        if (mOrderList!!.size > position) {
                            mOrderList!!.removeAt(position)
                            mOrderListAdapter!!.notifyItemRemoved(position)
                            // Handler() binds to the calling thread's looper. After 1000 ms it
                            // broadcasts an intent with action "ui.order.OrderFragment" and type 2
                            // through BroadCastManager.
                            Handler().postDelayed({
                                val dataIntent = Intent()
                                dataIntent.putExtra("type", 2)
                                dataIntent.setAction("ui.order.OrderFragment")
                                BroadCastManager.getInstance().sendBroadCast(requireActivity(), dataIntent)
                            }, 1000)
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
        // Only the order ID is sent with the cancel request.
        val reqOrderID = ReqOrderID()
        reqOrderID.orderID = orderID
        val reqDataEntity = RequestDataEntity(reqOrderID)
        val stringMap = reqDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        if (request != null) {
            request.cancelOrder(stringMap, ProgressSubscriber(onNextListener, activity))
        }
    }


    /**
     * Shows a confirm dialog with the number and a Dial button. Nothing is requested until the
     * user confirms.
     */
    fun dial(phoneNumber: String) {
        dialog = AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(
            dialog,
            phoneNumber,
            resources.getText(R.string.Dial) as String
        ) {
            dialog!!.dismiss()
            // On confirm, CALL_PHONE is requested. If granted, the call is placed directly with
            // ACTION_CALL. If denied, the permission_phone message is shown instead.
            PermissionUtil.requestPermission(
                requireActivity(),
                arrayOf(Manifest.permission.CALL_PHONE)
            ) { result ->
                if (result) {
                    val intent =
                        Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.trim { it <= ' ' }))
                    startActivity(intent)
                } else {
                    DialogUtils.showOKDialog(
                        requireActivity(),
                        getString(R.string.permission_phone)
                    )
                }
            }
        }
    }


    /**
     * Fetches tracks for billCodes in language lang. When at least one bill comes back, each bill
     * with a non-empty process is saved to search history. Then all bills, including those without
     * a process, are passed to TrackingOrderNewActivity as the array extra "OrderTrackList".
     */
    private fun getOrderTrack(billCodes: String?, lang: String?) {
        val onNextListener: SubscriberOnNextListener<Response<ResponseEntity?>> =
            object : SubscriberOnNextListener<Response<ResponseEntity?>> {
                override fun onNext(response: Response<ResponseEntity?>) {
                    try {
                        if (!ResponseEntity.validateNotException(
                                activity,
                                response
                            ) || response.body() == null || TextUtils.isEmpty(
                                response.body()!!.data
                            )
                        ) {
                            return
                        }
                        val tracks: RspOrderTracks? = ResponseEntity.fromJson(response, RspOrderTracks::class.java)
                        // tracks and each track are dereferenced with !!. A null result throws a
                        // NullPointerException, which the RuntimeException catch absorbs, so no
                        // page opens.
                        if (tracks!!.bills.size > 0) {
                            for (track: RspOrderTrack? in tracks.bills) {
                                if (!TextUtils.isEmpty(track!!.process)) {
                                    val numbers: String = track.billCode
                                    saveTrackingNum(numbers)
                                }
                            }
                            startActivity(
                                Intent(activity, TrackingOrderNewActivity::class.java).putExtra(
                                    "OrderTrackList",
                                    tracks.bills.toTypedArray() as Serializable
                                )
                            )
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
        val reqBean = ReqMassOrderTrack()
        reqBean.billCodes = billCodes
        reqBean.lang = lang
        val reqDataEntity = RequestDataEntity(reqBean)
        val stringMap = reqDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        if (request != null) {
            // ProgressSubscriber is given context and the extra argument 1 instead of a view.
            request.massOrderTrack(stringMap, ProgressSubscriber(onNextListener, context, 1))
        }
    }


    /**
     * Moves billNumber to the front of the "searchHistory" preference list, removing any earlier
     * copy, and keeps at most 10 entries. It then sets
     * ApplicationTrigger.IsNeedRefreshSearchHistoryList.
     */
    fun saveTrackingNum(billNumber: String) {
        val dataList  = SharePreferenceUitls.getDataList<String>(context, "searchHistory")
        val searchHistoryList = ArrayList<String>()
        for (i in dataList.indices) {
            searchHistoryList.add(dataList[i])
        }
        var count = 10
        for (i in 0 until searchHistoryList.size) {
            // Only the first match is removed. The break also stops the loop from indexing past
            // the shortened list.
            if (searchHistoryList[i] == billNumber) {
                searchHistoryList.removeAt(i)
                break
            }
        }
        searchHistoryList.add(0, billNumber)
        // Example: 10 stored entries plus a new number give 11 after the insert. count is then 10,
        // so the oldest (last) entry is dropped. If the number was already stored, its old copy is
        // gone and the size stays 10.
        count = if (searchHistoryList.size <= 10) {
            searchHistoryList.size
        } else {
            10
        }
        val newList = ArrayList<String>()
        for (i in 0 until count) {
            newList.add(searchHistoryList[i])
        }
        SharePreferenceUitls.setDataList(context, "searchHistory", newList)
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true
    }

    /**
     * Replaces all filter fields from orderFilterBean and reloads page 1 with isShowView true.
     * Source and status lists are joined with commas, e.g. [1, 3] becomes "1,3". A null list makes
     * the field null, and a null pay type becomes 1, 2, 3.
     */
    fun setFilter(orderFilterBean: OrderFilterBean) {
        mSource = orderFilterBean.mSource?.joinToString(",")
        mFromDate = orderFilterBean.mFromDate
        mEndDate = orderFilterBean.mEndDate
        mSource = orderFilterBean.mSource?.joinToString(",")
        mStatus = orderFilterBean.mOrderStatus?.joinToString(",")
        mPageNumber = 1
        mPaymentType = orderFilterBean.mPayType ?: listOf(1, 2, 3)
        refreshList(true)
    }

    override fun onResume() {
        super.onResume()
        // Milliseconds since the last successful list load (or since construction, if none has
        // succeeded yet).
        val i = System.currentTimeMillis() - lastUpdateTimeMillis
        // 5 * 60 * 1000 is 300000 ms. After more than five minutes, autoRefresh starts a pull
        // refresh, which runs onRefresh and therefore refreshList(false).
        if (i > 5 * 60 * 1000) {
            binding!!.smartRefreshLayout.autoRefresh()
        }
    }
}
