/*
 * Shows the signed-in user's outgoing orders ("fromMe") as a paged, pull-to-refresh list and
 * routes each row's actions to detail, tracking, rating and re-order screens. findOrderList loads
 * one page and appends it. refreshOrderList replaces the list with page one. Both share
 * mOrderList, mPageNumber and the filter fields, and both toggle the same refresh layout state.
 * The create-order action chains three steps: it decrypts the order's contact data, then checks
 * the user's phone number (fetching the profile if none is cached), then navigates. onResume
 * reloads page one each time and also triggers a visible auto-refresh once more than five minutes
 * have passed since the last successful load.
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
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.model.Response.RspOrderList
import com.mivonia.JTClient.model.Response.RspOrderTracks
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
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Date
import retrofit2.Response

class MyOrderFromMePage : BaseFragment<FragmentFromMeOrderListNewBinding>() {

    /**
     * Page size is sent as a string, and it is also parsed back to an int to decide whether more
     * pages exist.
     */
    private val LIST_TAKE_NUMBER = "50"
    private var mFromDate: String? = null          //筛选条件-开始时间
    private var mEndDate: String? = null             //筛选条件-结束时间
    private var mSource: String? = null              //筛选条件-订单类型(数字之间用英文逗号拼接)
    private var mStatus: String? = "0"             //筛选条件-物流状态(数字之间用英文逗号拼接)
    /**
     * The list is mutated in place (clear/addAll) and then announced with notifyDataSetChanged.
     * Position checks in the click handlers index into this same list.
     */
    private var mOrderList = ArrayList<RspOrder>()
    /**
     * Holds the last page that actually returned rows. Refresh paths reset it to 1 before
     * requesting.
     */
    private var mPageNumber = 1
    /**
     * Stays empty until setFilter supplies payment types, so the first loads send an empty
     * payment-type list.
     */
    private var mPaymentType: List<Int> = mutableListOf()
    private var animationDrawable: AnimationDrawable? = null
    private var mOrderListAdapter: MyOrderListNewAdapter? = null
    private var dialog: AlertDialog? = null

    /**
     * Set at construction and again after each successful load. onResume compares against it to
     * decide on a forced auto-refresh.
     */
    private var lastUpdateTimeMillis = System.currentTimeMillis()

    companion object {
        // The only argument stored is under the key "fragmentType".
        fun newInstance(fragmentType: String?): MyOrderFromMePage {
            val args = Bundle()
            val fragment = MyOrderFromMePage()
            args.putString("fragmentType", fragmentType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Order matters: initRecycleView must create the adapter before initListener, because
     * initListener attaches the item click listener through a null-safe call that would silently
     * do nothing on a null adapter.
     */
    override fun initView() {
        initData()
        initRecycleView()
        initListener()

        findOrderList(mPageNumber.toString(), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus, mPaymentType)

        // The cast throws ClassCastException if headerIv does not hold an AnimationDrawable.
        animationDrawable = binding.headerIv.drawable as AnimationDrawable
        animationDrawable?.start()

        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Paging is skipped while a refresh is running; the load-more indicator is just
                // closed after 100 ms so the two requests never overlap.
                if (!binding.smartRefreshLayout.isRefreshing) {
                    // The next page is requested, and the page number is raised only when that
                    // request succeeds.
                    findOrderList((mPageNumber + 1).toString(), LIST_TAKE_NUMBER, false, mFromDate, mEndDate, mSource, mStatus, mPaymentType)
                } else {
                    binding.smartRefreshLayout.finishLoadmore(100)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Symmetric guard: a pull-to-refresh during load-more only closes the refresh
                // indicator. Otherwise page one is reloaded, and if the parent is a
                // MyOrderListPage it recounts its tabs.
                if (!binding.smartRefreshLayout.isLoading) {
                    mPageNumber = 1
                    refreshOrderList(mPageNumber.toString(), LIST_TAKE_NUMBER, false, mFromDate, mEndDate, mSource, mStatus, mPaymentType)
                    (parentFragment as? MyOrderListPage)?.updateTabCount()

                } else {
                    binding.smartRefreshLayout.finishRefresh(100)
                }
            }
        })
    }

    private fun initListener() {
        // Retrying from the loading view passes isShowAnim true, so the loading view, not the
        // refresh layout, tracks progress and empty state.
        binding.loadingView.setOnRefreshListener {
            mPageNumber = 1
            refreshOrderList(mPageNumber.toString(), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus, mPaymentType)
        }
        mOrderListAdapter?.setOnItemClickListener { _, position ->
            try {
                // The tap is ignored when ViewClickUtils.isFastClickCustom(100) returns true. The
                // bounds check guards against a position that is stale after the list was cleared.
                if (!ViewClickUtils.isFastClickCustom(100)) {
                    if (mOrderList.size > position && mOrderList[position] != null) {
                        TheRouter.build("http://route/path/orderDetails")
                            .withString("queryType", mOrderList[position]?.queryType)
                            .withString("orderID", mOrderList[position]?.orderID)
                            .withString("onEventType", "My Order")
                            .withString("billCodes", mOrderList[position]?.billcode)
                            .navigation()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initData() {
        // The default window passes offsets -29 and 0 with the current date, giving the start and
        // end dates sent with every request until setFilter replaces them.
        mFromDate = StringFormatUtils.getDate(Date(), -29)
        mEndDate = StringFormatUtils.getDate(Date(), 0)
        // 默认显示7种单子
        mSource = "1,2,3,4,5,6,7"
    }

    private fun initRecycleView() {
        // The adapter is created only once, so a repeated call just rebinds the layout manager and
        // adapter to the RecyclerView.
        if (mOrderListAdapter == null) {
            if (mOrderList == null) {
                mOrderList = ArrayList()
            }
            mOrderListAdapter = MyOrderListNewAdapter(requireActivity(), mOrderList, 1)
        }
        binding.myOrderListRv.layoutManager = WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.myOrderListRv.adapter = mOrderListAdapter

        mOrderListAdapter?.setOnRateClickListener { _, position ->
            //Rate评价
            evaluatingOperation(position)
        }
        // Same navigation as an item tap plus isEnterTrack true, so the details screen is told to
        // open on tracking.
        mOrderListAdapter?.setOnTrackClickListener { _, position ->
            //Track按钮点击
            if (!ViewClickUtils.isFastClickCustom(100)) {
                if (mOrderList.size > position && mOrderList[position] != null) {
                    TheRouter.build("http://route/path/orderDetails")
                        .withBoolean("isEnterTrack", true)
                        .withString("queryType", mOrderList[position]?.queryType)
                        .withString("orderID", mOrderList[position]?.orderID)
                        .withString("onEventType", "My Order")
                        .withString("billCodes", mOrderList[position]?.billcode)
                        .navigation()
                }
            }
        }
        mOrderListAdapter?.setOnCreateOrderClickListener { _, position ->
            // Create Order按钮点击
            if (mOrderList.size > position && mOrderList[position] != null && mOrderList[position] != null) {
                val order = mOrderList[position]

                val listen: SubscriberOnNextListener<Response<ResponseEntity>> = SubscriberOnNextListener { response ->

                    try {
                        if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                            return@SubscriberOnNextListener
                        }

                        response.body()?.let { entity ->
                            if (!TextUtils.isEmpty(entity.data)) {
                                val responseBean = ResponseEntity.fromJson(response, RespDecryptBean::class.java)
                                responseBean?.let { bean ->
                                    val senderInfoBean = ReqOrderSenderInfoBean()
                                    val receiverInfoBean = ReqOrderRecipientsInfoBean()
                                    senderInfoBean.sender = bean.decryptSender
                                    senderInfoBean.senderPhone = bean.senderPhone
                                    senderInfoBean.senderAddr = order?.senderAddr
                                    senderInfoBean.senderArea = order?.senderArea
                                    receiverInfoBean.receiver = bean.decryptReceiver
                                    receiverInfoBean.receiverPhone = bean.receiverPhone
                                    receiverInfoBean.receiverAddr = order?.receiverAddr
                                    receiverInfoBean.receiverArea = order?.receiverArea
                                    receiverInfoBean.goodsType = order?.goodsType
                                    receiverInfoBean.goodsName = order?.goodsName
                                    receiverInfoBean.weight = order?.weight
                                    // Volume weight is L×W×H/6000, rounded half-up to two
                                    // decimals. For example 25, 15 and 10 give 3750/6000 = 0.625,
                                    // which becomes "0.63". Any non-positive dimension clears all
                                    // dimension fields and turns the volume switch off.
                                    if (order != null && order.dimensionL > 0 && order.dimensionW > 0 && order.dimensionH > 0) {
                                        receiverInfoBean.dimensionL = order.dimensionL.toString()
                                        receiverInfoBean.dimensionW = order.dimensionW.toString()
                                        receiverInfoBean.dimensionH = order.dimensionH.toString()
                                        val volumeWeight = BigDecimal(order.dimensionL.toString())
                                            .multiply(BigDecimal(order.dimensionW.toString()))
                                            .multiply(BigDecimal(order.dimensionH.toString()))
                                            .divide(BigDecimal("6000"), 2, RoundingMode.HALF_UP)
                                            .setScale(2, RoundingMode.HALF_UP)
                                            .toString()
                                        receiverInfoBean.volumeWeight = volumeWeight
                                        receiverInfoBean.isOpenVolumeSwitch = true
                                    } else {
                                        receiverInfoBean.dimensionL = null
                                        receiverInfoBean.dimensionW = null
                                        receiverInfoBean.dimensionH = null
                                        receiverInfoBean.volumeWeight = null
                                        receiverInfoBean.isOpenVolumeSwitch = false
                                    }
                                    receiverInfoBean.quantity = order?.quantity
                                    receiverInfoBean.note = order?.note
                                    receiverInfoBean.productType = order?.productType
                                    receiverInfoBean.productTypeName = order?.productTypeName

                                    // Any value other than "pickup", including a null order,
                                    // yields operation type 1. "pickup" yields 0. The same value
                                    // goes to both the phone tips screen and the order form.
                                    val operationType = if (order?.isDropoff != "pickup") 1 else 0

                                    checkPhoneNumber(operationType, object : Callback {
                                        override fun callback() {
                                            TheRouter.build("http://route/path/singleExpress")
                                                .withSerializable("sender_info_bean", senderInfoBean)
                                                .withSerializable("receiver_info_bean", receiverInfoBean)
                                                .withInt("tabOperationType", operationType)
                                                .withBoolean("isUpdateOrEditGoodsInfo", true)
                                                .navigation()
                                        }
                                    })
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }


                // 请求解密
                val requestDataEntity = RequestDataEntity(ReqCommonBean().apply {
                    this.orderId = order?.orderID
                    this.queryType = "fromMe"
                })

                // If no request object is available, the click ends without any network call or
                // feedback.
                if (request == null) {
                    request = JtApplication.getInstance().request
                    if (request == null) {
                        return@setOnCreateOrderClickListener
                    }
                }
                request.orderDecrypt(requestDataEntity.toString(), ProgressSubscriber(listen, context))
            }
        }
    }

    /**
     * Lets checkPhoneNumber resume the caller's action only after a phone number is confirmed
     * present.
     */
    interface Callback {
        fun callback()
    }

    /**
     * Uses the profile cached in JtApplication when there is one. Otherwise it fetches the
     * profile, stores it back with setUser, and then applies the same rule. The callback runs only
     * when the phone number is non-empty; otherwise the phone tips screen opens and the original
     * action is dropped.
     */
    private fun checkPhoneNumber(operationType: Int, callback: Callback) {
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile()
            if (TextUtils.isEmpty(userProfile?.phoneNumber)) {
                val intent = Intent(context, SetPhoneNumberTipsActivity::class.java)
                intent.putExtra("operationType", operationType)
                startActivity(intent)
            } else {
                callback.callback()
            }
            return
        }

        val listen: SubscriberOnNextListener<Response<ResponseEntity>> = SubscriberOnNextListener { response ->
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return@SubscriberOnNextListener
                }

                response.body()?.let { entity ->
                    if (!TextUtils.isEmpty(entity.data)) {
                        val rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile::class.java)
                        rspUserProfile?.let { rsp ->
                            userProfile = rsp
                            JtApplication.getInstance().setUser(rsp)

                            if (TextUtils.isEmpty(userProfile?.phoneNumber)) {
                                val intent = Intent(requireActivity(), SetPhoneNumberTipsActivity::class.java)
                                intent.putExtra("operationType", operationType)
                                startActivity(intent)
                            } else {
                                callback.callback()
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        // 请求 获取用户信息
        val requestDataEntity = RequestDataEntity()
        if (request == null) {
            request = JtApplication.getInstance().request ?: return
        }
        request.getUserPorfile(requestDataEntity.toString(), ProgressSubscriber(listen, context))
    }

    /**
     * Opens the rating web page in a no-title-bar web view. The bill code, order time and order ID
     * are concatenated into the query string, with type fixed at 1.
     */
    private fun evaluatingOperation(position: Int) {
        try {
            if (!ViewClickUtils.isFastClickCustom(100)) {
                if (mOrderList.size > position && mOrderList[position] != null) {
                    val order = mOrderList[position]
                    if (order != null) {
                        val loginUrl =
                            "https://h5-app.example/customer/#/customer/Score?waybillNo=" + order.billcode + "&type=1&createTime=" + order.orderTime + "&orderID=" + order.orderID
                        val intent = Intent(requireActivity(), WebViewCommonNoTitleBarActivity::class.java)
                        intent.putExtra("dynamicUrl", loginUrl)

                        startActivity(intent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 查询订单列表
     */
    private fun findOrderList(pageNumber: String, pageSize: String, isShowAnim: Boolean, fromDate: String?, endDate: String?, source: String?, status: String?, paymentType: List<Int>) {
        // List interaction is disabled while the request is in flight. Every exit path of the
        // callback below re-enables it.
        binding.smartRefreshLayout.setDisableContentWhenRefresh(true)
        binding.smartRefreshLayout.setDisableContentWhenLoading(true)
        val listen: SubscriberOnNextListener<Response<ResponseEntity>> = SubscriberOnNextListener { response ->
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response) && response.body() != null) {
                    val entity = response.body()
                    if (!TextUtils.isEmpty(entity?.data)) {
                        val rspOrderList = ResponseEntity.fromJson(response, RspOrderList::class.java)
                        if (rspOrderList?.rows != null && rspOrderList.rows.size > 0) {
                            // The page number advances only when rows come back, so an empty later
                            // page leaves mPageNumber unchanged.
                            mPageNumber = pageNumber.toInt()
                            if (mPageNumber == 1) {
                                mOrderList.clear()
                            }
                            mOrderList.addAll(rspOrderList.rows)
                            // On the first load (isShowAnim) the loading view's data flag reflects
                            // whether the list has rows. In paging or refresh mode the flag is
                            // simply forced true.
                            binding.loadingView.hasData = if (isShowAnim) mOrderList.size > 0 else true
                            mOrderListAdapter?.notifyDataSetChanged()

                            // Re-enabling and finishing are delayed by 100 ms on success, after
                            // notifyDataSetChanged has been issued.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                                binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                                binding.smartRefreshLayout.finishRefresh(100)
                                binding.smartRefreshLayout.finishLoadmore(100)
                            }, 100)

                            // Load-more stays enabled while the total exceeds the rows fetched so
                            // far. With total 120 and page size 50: page 2 gives 120 > 100, so it
                            // stays enabled; page 3 gives 120 > 150, which is false, so it is
                            // disabled.
                            if (rspOrderList.total > LIST_TAKE_NUMBER.toInt() * mPageNumber) {
                                //显示加载更多
                                binding.smartRefreshLayout.setEnableLoadmore(true)
                            } else {
                                //隐藏加载更多
                                binding.smartRefreshLayout.setEnableLoadmore(false)
                            }
                            lastUpdateTimeMillis = System.currentTimeMillis()
                            return@SubscriberOnNextListener
                        }
                    }
                }

                // 数据为空或请求失败
                binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                binding.smartRefreshLayout.finishRefresh(100)
                binding.smartRefreshLayout.finishLoadmore(100)
                // When the list already has rows, a failed or empty first load leaves the existing
                // rows and loading view untouched. Only an empty list marks the loading view as
                // having no data.
                if (isShowAnim) {
                    if (mOrderList.size > 0) return@SubscriberOnNextListener
                    binding.loadingView.hasData = false
                }

            } catch (e: RuntimeException) {
                println("hgz_, 请求订单列表数据异常：$e")
                e.printStackTrace()
                binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                binding.smartRefreshLayout.finishRefresh(100)
                binding.smartRefreshLayout.finishLoadmore(100)
            }
        }

        // 请求
        val requestDataEntity = RequestDataEntity(ReqFindOrderNewList().apply {
            this.pageNum = pageNumber
            this.pageSize = pageSize
            this.queryType = "fromMe"
            this.status = status
            this.fromDate = fromDate
            this.endDate = endDate
            this.source = source
            this.payPaymentTypeList = paymentType
        })
        if (request == null) {
            request = JtApplication.getInstance().request
        }

        println("hgz_, 请求订单数据列表：$requestDataEntity")
        if (request == null) {
            return
        }
        // isShowAnim picks which view the ProgressSubscriber is given: the full loading view on
        // first load or retry, the refresh layout when paging or pulling.
        if (isShowAnim) {
            request.findOrderNewList(requestDataEntity.toString(), ProgressSubscriber(listen, requireActivity(), binding.loadingView))
        } else {
            request.findOrderNewList(requestDataEntity.toString(), ProgressSubscriber(listen, requireActivity(), binding.smartRefreshLayout))
        }
    }


    /**
     * Unlike findOrderList, this always clears and replaces the list, even with zero rows, and
     * never sets mPageNumber itself. Callers reset it to 1 beforehand, and the load-more check
     * below reads whatever value it holds when the response arrives.
     */
    private fun refreshOrderList(pageNumber: String, pageSize: String, isShowAnim: Boolean, fromDate: String?, endDate: String?, source: String?, status: String?, paymentType: List<Int>) {
        binding.smartRefreshLayout.setDisableContentWhenRefresh(true)
        binding.smartRefreshLayout.setDisableContentWhenLoading(true)
        val listen: SubscriberOnNextListener<Response<ResponseEntity>> = SubscriberOnNextListener { response ->
            try {
                if (ResponseEntity.validateNotException(requireActivity(), response) && response.body() != null) {
                    val entity = response.body()
                    if (!TextUtils.isEmpty(entity?.data)) {
                        val rspOrderList = ResponseEntity.fromJson(response, RspOrderList::class.java)
                        // A null parse result is treated as a failure, so the current list stays
                        // visible instead of being cleared.
                        if (rspOrderList == null) {
                            // 刷新失败

                            binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                            binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                            binding.smartRefreshLayout.finishRefresh(100)
                            binding.smartRefreshLayout.finishLoadmore(100)
                            if (isShowAnim) {
                                if (mOrderList.size > 0) return@SubscriberOnNextListener
                                binding.loadingView.hasData = false
                            }
                            return@SubscriberOnNextListener
                        }
                        mOrderList.clear()
                        if (rspOrderList.rows != null && rspOrderList.rows.size > 0) {
                            mOrderList.addAll(rspOrderList.rows)
                        }
                        // An empty refresh in isShowAnim mode clears the list and sets hasData
                        // false. Otherwise the flag is forced true.
                        binding.loadingView.hasData = if (isShowAnim) mOrderList.size > 0 else true
                        mOrderListAdapter?.notifyDataSetChanged()

                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                            binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                            binding.smartRefreshLayout.finishRefresh(100)
                            binding.smartRefreshLayout.finishLoadmore(100)
                        }, 100)

                        if (rspOrderList.total > LIST_TAKE_NUMBER.toInt() * mPageNumber) {
                            //显示加载更多
                            binding.smartRefreshLayout.setEnableLoadmore(true)
                        } else {
                            //隐藏加载更多
                            binding.smartRefreshLayout.setEnableLoadmore(false)
                        }
                        lastUpdateTimeMillis = System.currentTimeMillis()
                        return@SubscriberOnNextListener
                    }
                }

                // 刷新失败
                binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                binding.smartRefreshLayout.finishRefresh(100)
                binding.smartRefreshLayout.finishLoadmore(100)
                if (isShowAnim) {
                    if (mOrderList.size > 0) return@SubscriberOnNextListener
                    binding.loadingView.hasData = false
                }
            } catch (e: RuntimeException) {
                println("hgz_, 请求订单列表数据异常：$e")
                e.printStackTrace()

                binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                binding.smartRefreshLayout.setDisableContentWhenLoading(false)

                binding.smartRefreshLayout.finishRefresh(100)
                binding.smartRefreshLayout.finishLoadmore(100)
            }
        }
        // 请求
        val requestDataEntity = RequestDataEntity(ReqFindOrderNewList().apply {
            this.pageNum = pageNumber
            this.pageSize = pageSize
            this.queryType = "fromMe"
            this.status = status
            this.fromDate = fromDate
            this.endDate = endDate
            this.source = source
            this.payPaymentTypeList = paymentType
        })
        println("我寄的列表入参")
        println(requestDataEntity)
        if (request == null) {
            request = JtApplication.getInstance().request
            if (request == null) {
                return
            }
        }
        if (isShowAnim) {
            request.findOrderNewList(requestDataEntity.toString(), ProgressSubscriber(listen, requireActivity(), binding.loadingView))
        } else {
            request.findOrderNewList(requestDataEntity.toString(), ProgressSubscriber(listen, requireActivity(), binding.smartRefreshLayout))
        }
    }

    /**
     * 刷新列表
     */
    fun refreshList(isClickRefresh: Boolean) {
        // Skipped before the view exists or while no request object is set. isClickRefresh decides
        // whether the loading view drives progress and empty state.
        if (view != null && request != null) {
            mPageNumber = 1
            refreshOrderList(mPageNumber.toString(), LIST_TAKE_NUMBER, isClickRefresh, mFromDate, mEndDate, mSource, mStatus, mPaymentType)
        }
    }

    fun dial(phoneNumber: String) {
        // A new dialog replaces the field on each call. Only its confirm action closes it, and
        // then asks for CALL_PHONE.
        dialog = AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(dialog, phoneNumber, resources.getText(R.string.Dial) as String) {
            dialog?.dismiss()

            PermissionUtil.requestPermission(requireActivity(), arrayOf(Manifest.permission.CALL_PHONE)) { grant ->
                if (grant) {
                    // Trimming removes leading and trailing characters at or below the space
                    // character before the number becomes a tel: URI for ACTION_CALL.
                    val phoneTrim = phoneNumber.trim { it <= ' ' }
                    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneTrim"))
                    startActivity(intent)
                } else {
                    DialogUtils.showOKDialog(this@MyOrderFromMePage.requireActivity(), this@MyOrderFromMePage.getString(R.string.permission_phone))
                }
            }
        }
    }


    /**
     * 获取订单物流信息
     */
    private fun getOrderTrack(billNumbers: String, lang: String) {
        // Sends the given bill numbers and language in a single tracking request.
        val requestDataEntity = RequestDataEntity(ReqMassOrderTrack().apply {
            this.billCodes = billNumbers
            this.lang = lang
        })
        if (request == null) {
            request = JtApplication.getInstance().request
            if (request == null) {
                return
            }
        }

        val listen: SubscriberOnNextListener<Response<ResponseEntity>> = SubscriberOnNextListener { response ->
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return@SubscriberOnNextListener
                }

                response.body()?.let { entity ->
                    if (!TextUtils.isEmpty(entity.data)) {
                        val rspOrderTrackList = ResponseEntity.fromJson(response, RspOrderTracks::class.java)
                        if (rspOrderTrackList?.bills != null && rspOrderTrackList.bills.size > 0) {

                            //添加到历史搜索记录
                            for (rspOrderTrack in rspOrderTrackList.bills) {
                                // Only bills with a non-empty process are added to search history,
                                // but all returned bills are passed to the tracking screen as an
                                // array.
                                if (!TextUtils.isEmpty(rspOrderTrack.process)) {
                                    saveTrackingNum(rspOrderTrack.billCode)
                                }
                            }

                            //物流轨迹跳转界面
                            val intent = Intent(requireActivity(), TrackingOrderNewActivity::class.java)
                            intent.putExtra("OrderTrackList", rspOrderTrackList.bills.toTypedArray())

                            startActivity(intent)
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        // This subscriber is built with the extra argument 1 instead of a progress view.
        request.massOrderTrack(requestDataEntity.toString(), ProgressSubscriber(listen, context, 1))
    }

    /**
     * 保留当前查询的条码,到搜索历史记录里
     */
    fun saveTrackingNum(billNumber: String) {
        // Keeps a most-recent-first history of at most 10 entries with no duplicates. Saving B to
        // [A, B, C] gives [B, A, C]; saving X to a full list of 10 keeps X plus the first 9.
        val strings =
            SharePreferenceUitls.getDataList<String>(context, "searchHistory")
        val resultList: MutableList<String?> = ArrayList()
        val size = strings.size
        for (i in 0 until size) {
            resultList.add(strings[i])
        }
        val size1 = resultList.size
        for (i in 0 until size1) {
            // Only the first match is removed. The loop stops there, so no index shifts past the
            // removal.
            if (resultList[i] == billNumber) {
                resultList.removeAt(i)
                break
            }
        }
        resultList.add(0, billNumber)
        val max = if (resultList.size > 10) 10 else resultList.size
        val searchList: MutableList<String?> = ArrayList()
        for (i in 0 until max) {
            searchList.add(resultList[i])
        }
        SharePreferenceUitls.setDataList(
            context,
            "searchHistory",
            searchList
        )

        // Flags other screens that the stored history changed.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true
    }

    /**
     * Filled by checkPhoneNumber from either the cached or the freshly fetched profile.
     */
    private var userProfile: RspUserProfile? = null


    fun setFilter(orderFilterBean: OrderFilterBean) {
        mFromDate = orderFilterBean.mFromDate
        mEndDate = orderFilterBean.mEndDate
        // Filter lists are sent comma-joined, for example [1, 3] becomes "1,3". A null list leaves
        // that filter null.
        mSource = orderFilterBean.mSource?.joinToString(",")
        mStatus = orderFilterBean.mOrderStatus?.joinToString(",")

        mPageNumber = 1
        // A null payment-type filter falls back to types 1, 2 and 3. The list then reloads from
        // page one using the loading view.
        mPaymentType = orderFilterBean.mPayType ?: listOf(1, 2, 3)

        refreshOrderList(mPageNumber.toString(), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus, mPaymentType)
    }


    override fun onPause() {
        super.onPause()
        animationDrawable?.stop()
    }

    override fun onResume() {
        super.onResume()

        println("hgz_, onResume().")

        if (animationDrawable != null) {
            animationDrawable?.start()
            println("hgz_, onResume(). 开启动画")
        }

        refreshList(false)
        // 5 * 60 * 1000 = 300000 ms. Beyond that gap since the last successful load, autoRefresh
        // also runs the pull-to-refresh path, on top of the silent refreshList above.
        if (System.currentTimeMillis() - lastUpdateTimeMillis > 5 * 60 * 1000) {
            binding.smartRefreshLayout.autoRefresh()
        }
    }

}
