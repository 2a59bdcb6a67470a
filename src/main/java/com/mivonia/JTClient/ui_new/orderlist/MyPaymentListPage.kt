/*
 * Shows a paged list of bills fetched with orderBillPaidNew, filtered by a date range and a list
 * of payment type codes, and lets each row be paid or opened in a status screen. initView sets
 * defaults, binds the adapter to mBillList and loads page 1. Pull-to-refresh, load-more, the
 * empty-state retry, setFilter and the refreshPayList event all lead into getBillList, whose
 * callback rewrites mBillList and the refresh controls. Paying stores the row's ids in orderId and
 * orderIdArr, then sends paymentOrder, and jumpShopee reads those fields when the reply carries a
 * redirect URL. EventBus registration happens in initData and is undone in onDestroy.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseFragment
import com.mivonia.JTClient.bean.MessageEvent
import com.mivonia.JTClient.bean.OrderFilterBean
import com.mivonia.JTClient.bean.ReqBillListBean
import com.mivonia.JTClient.bean.RspBillListBean
import com.mivonia.JTClient.bean.RspOrderPayStatusBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.FragmentPaymentListBinding
import com.mivonia.JTClient.model.Request.ReqPaymentOrder
import com.mivonia.JTClient.model.Response.RspPaymentOrder
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.order.history.BillHistoryRecordsActivity
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.util.StringFormatUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import java.util.Date

class MyPaymentListPage : BaseFragment<FragmentPaymentListBinding>() {

    private var mFromDate: String? = null
    private var mEndDate: String? = null
    private var mSource: String? = null
    /**
     * Backing list shared by reference with PaymentListAdapter; it is only cleared and refilled in
     * place, never reassigned, so the adapter keeps seeing the current rows.
     */
    private var mBillList = ArrayList<RspOrderPayStatusBean>()
    /**
     * Last page whose rows were applied; getBillList multiplies it by 20 to decide whether more
     * pages exist.
     */
    private var mPageNumber: Int = 1
    private var mPaymentListAdapter: PaymentListAdapter? = null
    /**
     * Payment type codes from the last filter; stays null until setFilter supplies a list, and
     * getBillList then falls back to codes 2 and 3.
     */
    private var mPayType: List<Int>? = null
    /**
     * Set on each pay tap and read later by jumpShopee when the payment reply arrives; a second
     * tap before that reply replaces them.
     */
    private var orderId: String? = null
    private var orderIdArr: Array<String?>? = null

    companion object {
        /**
         * Stores fragmentType in the arguments bundle before the fragment is attached.
         */
        fun newInstance(fragmentType: String?): MyPaymentListPage {
            val args = Bundle()
            val fragment = MyPaymentListPage()
            args.putString("fragmentType", fragmentType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        initData()
        initRecycleView()
        // The first load sends codes 2 and 3 directly rather than mPayType, and shows the
        // full-screen loading view.
        val items = listOf(2, 3)
        getBillList(mPageNumber.toString(), true, items)
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Refresh and load-more are kept exclusive: if one is running, the other's
                // indicator is closed at once instead of starting a second request.
                if (!binding.smartRefreshLayout.isRefreshing) {
                    // The next page is asked for, and the page number is raised only when its rows
                    // arrive.
                    getBillList((mPageNumber + 1).toString(), false,mPayType)
                } else {
                    binding.smartRefreshLayout.finishLoadmore()
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                if (!binding.smartRefreshLayout.isLoading) {
                    // Paging restarts at 1, and the parent MyOrderListPage, if that is the parent,
                    // is asked to update its tab counts.
                    mPageNumber = 1
                    getBillList(mPageNumber.toString(), false,mPayType)
                    (parentFragment as? MyOrderListPage)?.updateTabCount()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }
            }
        })

        binding.llPaymentHistory.setOnClickListener {
            startActivity(Intent(requireContext(), BillHistoryRecordsActivity::class.java))
        }

        // Retry from the empty or error state reloads page 1 with the full-screen loading
        // animation.
        binding.loadingView.setOnRefreshListener {
            mPageNumber = 1
            getBillList("1", true,mPayType)
        }

        mPaymentListAdapter?.setOnClickListener(object : PaymentListAdapter.onClickListener {
            override fun onPayClick(view: View, position: Int) {
                // Guards against a position outside the list, for example a tap arriving after a
                // refresh emptied the rows.
                if (mBillList.size > 0 && mBillList.size > position) {
                    val rspBillListBean: RspOrderPayStatusBean? = mBillList[position]
                    // The row's paymentId becomes the payment order id, while its orderId goes
                    // into the one-element array handed to the status screen.
                    orderId = rspBillListBean?.paymentId
                    orderIdArr = arrayOf(rspBillListBean?.orderId)
                    pay(rspBillListBean)
                }
            }

            override fun onItemClick(view: View, position: Int) {
                if (mBillList.size > 0 && mBillList.size > position) {
                    val intent = Intent(requireContext(), ShopeePayStatusActivity::class.java)
                    val rspBillListBean: RspOrderPayStatusBean? = mBillList[position]
                    // Same extras as jumpShopee builds, so both paths open the status screen with
                    // identical arguments.
                    intent.putExtra("orderId", rspBillListBean?.paymentId)
                    intent.putExtra("orderList", arrayOf(rspBillListBean?.orderId))
                    intent.putExtra("isCreateOrderEnter", false)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call made in initData.
        EventBus.getDefault().unregister(this)
    }

    private fun pay(orderBean: RspOrderPayStatusBean?) {
        val reqPaymentOrder = ReqPaymentOrder()
        reqPaymentOrder.orderId = orderBean?.paymentId
        reqPaymentOrder.paymentMethod = orderBean?.payType
        reqPaymentOrder.amount = orderBean?.payMoney
        reqPaymentOrder.returnUrl = "exampleapp://pay-return.example/payDetail?orderId=" + orderBean?.paymentId //回调地址
        val gson = RequestDataEntity(reqPaymentOrder).toString()
        // The shared request object is taken lazily from the application; if it is still null, no
        // request is sent.
        if (request == null) request = JtApplication.getInstance().request
        if (request != null) {
            val myHttpDataListener: SubscriberOnNextListener<Response<ResponseEntity>> =
                object : SubscriberOnNextListener<Response<ResponseEntity>> {
                    override fun onNext(response: Response<ResponseEntity>) {
                        try {
                            // Only a validated reply with non-empty data is parsed; any other
                            // reply, or a RuntimeException while handling it, ends silently with
                            // no navigation.
                            if (ResponseEntity.validateNotException(requireContext(), response) && response.body() != null) {
                                if (!TextUtils.isEmpty(response.body()?.data)) {
                                    val rspPaymentOrder = ResponseEntity
                                        .fromJson(response, RspPaymentOrder::class.java)
                                    if (rspPaymentOrder != null) {
                                        jumpShopee(rspPaymentOrder)
                                    }
                                }
                            }
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                }
            request!!.paymentOrder(
                gson.toString(),
                ProgressSubscriber(
                    myHttpDataListener, requireContext(), 1, false
                )
            )
        }
    }

    fun setFilter(orderFilterBean: OrderFilterBean) {
        mFromDate = orderFilterBean.mFromDate
        mEndDate = orderFilterBean.mEndDate
        val source = orderFilterBean.mSource
        // Source values are joined with commas, so a list of 1, 2 and 3 becomes "1,2,3".
        mSource = source?.joinToString(",")
        mPageNumber = 1
        mPayType = orderFilterBean.mPayType
        // A reload happens only when the filter carries a payment type list; with null, the dates
        // are stored but nothing is fetched until the next refresh.
        mPayType?.let { getBillList(mPageNumber.toString(), true, it) }
    }

    private fun jumpShopee(model: RspPaymentOrder) {
        // Nothing is launched when redirectUrlHttp is empty.
        if (!TextUtils.isEmpty(model.redirectUrlHttp)) {
            val uri = Uri.parse(model.redirectUrlHttp)
            val redirectIntent = Intent(Intent.ACTION_VIEW, uri)
            val intent = Intent(requireContext(), ShopeePayStatusActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderList", orderIdArr)
            intent.putExtra("isCreateOrderEnter", false)
            // startActivities stacks these in order, so the redirect view opens on top and going
            // back from it lands on the status screen.
            val intents = arrayOf(intent, redirectIntent)
            activity?.startActivities(intents)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        EventBus.getDefault().register(this)
        // Each default applies only when the value is empty, so values set by setFilter before
        // initView are kept; the dates use offsets -29 and 0 from the current date.
        if (TextUtils.isEmpty(mFromDate)) {
            mFromDate = StringFormatUtils.getDate(Date(), -29)
        }
        if (TextUtils.isEmpty(mEndDate)) {
            mEndDate = StringFormatUtils.getDate(Date(), 0)
        }
        if (TextUtils.isEmpty(mSource)) {
            mSource = "1,2,3,4,5,6,7"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Reloads page 1 without the full-screen animation; while a load-more is running, only the
        // refresh indicator is closed.
        if (event.message == "refreshPayList") {
            if (!binding.smartRefreshLayout.isLoading) {
                mPageNumber = 1
                getBillList(mPageNumber.toString(), false,mPayType)
                (parentFragment as? MyOrderListPage)?.updateTabCount()
            } else {
                binding.smartRefreshLayout.finishRefresh()
            }
        }
    }

    /**
     * 初始化RecycleView的设置
     */
    private fun initRecycleView() {
        // The adapter is created once and holds mBillList itself, so later data changes need only
        // notifyDataSetChanged.
        if (mPaymentListAdapter == null) {
            mPaymentListAdapter = PaymentListAdapter(requireActivity(), mBillList)
        }
        binding.myPaymentListRv.layoutManager =
            WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.myPaymentListRv.adapter = mPaymentListAdapter
    }

    /**
     * 获取账单列表
     */
    private fun getBillList(pageNum: String, showAnim: Boolean, paymentTypeList: List<Int?>?) {
        val myHttpDataListener: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(response: Response<ResponseEntity>) {
                    try {
                        // The indicators are re-enabled and closed with a 100 ms delay before the
                        // reply is checked, so they stop on every outcome, including the error
                        // paths below.
                        binding.smartRefreshLayout.setDisableContentWhenRefresh(false)
                        binding.smartRefreshLayout.setDisableContentWhenLoading(false)
                        binding.smartRefreshLayout.finishRefresh(100)
                        binding.smartRefreshLayout.finishLoadmore(100)
                        if (ResponseEntity.validateNotException(requireContext(), response) && response.body() != null) {
                            if (!TextUtils.isEmpty(response.body()!!.data)) {
                                val rspBillListBean = ResponseEntity.fromJson(
                                    response,
                                    RspBillListBean::class.java
                                )
                                // A parse that yields null clears the list, hides load-more and
                                // shows the empty state.
                                if (rspBillListBean == null) {
                                    binding.loadingView.hasData = false
                                    binding.smartRefreshLayout.setEnableLoadmore(false)
                                    mBillList.clear()
                                    mPaymentListAdapter?.notifyDataSetChanged()
                                    return
                                }
                                // When rows is null, the previous list stays on screen. Otherwise
                                // page 1 replaces the list and later pages are appended to it.
                                rspBillListBean.rows?.let {
                                    // Because only this line moves mPageNumber, a failed load-more
                                    // leaves it unchanged and the next attempt asks for the same
                                    // page again.
                                    mPageNumber = pageNum.toInt()
                                    if (mPageNumber == 1) mBillList.clear()
                                    mBillList.addAll(it)
                                }
                                mPaymentListAdapter?.notifyDataSetChanged()
                                // With the loading view (first load, retry, filter), an empty page
                                // shows the empty state; after a pull or load-more, hasData stays
                                // true even if no rows came back.
                                binding.loadingView.hasData =
                                    if (showAnim) (rspBillListBean.rows != null && rspBillListBean.rows!!.size > 0) else true
                                // Pages hold 20 rows: with total 45, page 2 gives 45 > 40 and
                                // keeps load-more on, while page 3 gives 45 > 60 and turns it off.
                                binding.smartRefreshLayout.setEnableLoadmore(
                                    rspBillListBean.total!! > mPageNumber * 20
                                )
                                return
                            }
                        }
                        // Reached when validation fails or data is empty: the list is emptied and
                        // load-more is disabled.
                        binding.loadingView.hasData = false
                        binding.smartRefreshLayout.setEnableLoadmore(false)
                        mBillList.clear()
                        mPaymentListAdapter?.notifyDataSetChanged()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                }
            }
        val reqBillListBean = ReqBillListBean()
        reqBillListBean.pageNum = pageNum
        reqBillListBean.startTime = mFromDate
        reqBillListBean.endTime = mEndDate
        // A null type list is sent as codes 2 and 3, matching the initial load.
        reqBillListBean.payPaymentTypeList = paymentTypeList ?: listOf(2, 3)
        val gson = RequestDataEntity(reqBillListBean).toString()
        print("我的账单列表数据$gson")
        if (request == null) request = JtApplication.getInstance().request
        if (request != null) {
            // showAnim picks which view the ProgressSubscriber drives: the full-screen loadingView
            // or the pull-to-refresh layout.
            if (showAnim == true) {
                request!!.orderBillPaidNew(
                    gson.toString(),
                    ProgressSubscriber(
                        myHttpDataListener,
                        requireActivity(),
                        binding.loadingView
                    )
                )
            } else {
                request!!.orderBillPaidNew(
                    gson.toString(),
                    ProgressSubscriber(
                        myHttpDataListener,
                        requireActivity(),
                        binding.smartRefreshLayout
                    )
                )
            }
        }
    }
}
