/*
 * Hosts the order page: three child pages (sent, received, unpaid bills) sit behind a tab strip,
 * and each tab title shows a count. On first view it sets up the click handlers, a broadcast
 * receiver and a default filter, then sends three count requests. Once a session id exists,
 * onResume builds the pager and child pages once. The filter screen returns a JSON filter that
 * replaces orderFilterBean, re-runs the counts and is pushed to each child page. The three count
 * fields are shared by both reply handlers, so each reply rewrites all titles from the latest
 * stored values.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.CommonFragmentPagerAdapter
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseFragment
import com.mivonia.JTClient.bean.OrderFilterBean
import com.mivonia.JTClient.bean.ReqBillListBean
import com.mivonia.JTClient.bean.RspOrderCountBean
import com.mivonia.JTClient.databinding.ActivityOrderBinding
import com.mivonia.JTClient.databinding.TabTextBinding
import com.mivonia.JTClient.model.Request.ReqFindOrderStatusSum
import com.mivonia.JTClient.model.Response.RspFaqList
import com.mivonia.JTClient.model.Response.RspStatusAmountList
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.CaptureActivity
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.TabUtils
import com.mivonia.JTClient.widget.floating_view.FloatingView
import java.util.Date
import java.util.Objects
import retrofit2.Response

class MyOrderListPage : BaseFragment<ActivityOrderBinding> () {
    /**
     * Created and registered in initClick and unregistered in onDestroy. It switches pages and
     * refreshes child lists when a broadcast with action ui.order.OrderFragment arrives.
     */
    private var receiveBroadCast: ReceiveBroadCast? = null

    //0 我寄，1 寄我，2账单
    private val fragments: MutableList<Fragment?> = ArrayList()
    /**
     * Position of the selected tab. It starts at 0 and is updated by the tab listener; the filter
     * button reads it to choose the query type and route.
     */
    private var selectTabLayoutIndex = 0

    /**
     * Request code for the filter screen; onActivityResult only acts when a result carries this
     * code together with RESULT_OK.
     */
    private val FILTER_ORDER_LIST = 138

    //类型
    private val FROM_ME = "fromMe"

    private val TO_ME = "toMe"

    /**
     * Last known counts shown in brackets in the tab titles. They start as "0" and change only
     * when a reply holds a matching value, so a failed or empty reply leaves the previous count in
     * place.
     */
    private var currentFromMeCount = "0"
    private var currentToMeCount = "0"
    private var currentPaymentCount = "0"

    /**
     * Current filter, shared by all count requests and the child pages. It gets its defaults in
     * initClick and is replaced as a whole by the filter screen's result.
     */
    private var orderFilterBean = OrderFilterBean()

    /**
     * Page to open first. It is read from the host activity's OrderType extra (0 if absent) and
     * applied as the pager's current item in init.
     */
    private var orderType = 0

    /**
     * Set to true at the end of init, so onResume builds the pager and child pages only once even
     * though it runs on every resume.
     */
    private var hasAuthrizedInit=false

    override fun initView() {
        initClick()
    }

    private fun initClick() {
        // Read here because init may run much later, only once the user has a session; the value
        // is kept until then.
        orderType = requireActivity().intent.getIntExtra("OrderType", 0)
        binding.loginBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), FlutterLoginActivity::class.java)
            startActivity(intent)
        }
        binding.etSearch.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), TrackingOrderFindActivity::class.java)
            startActivity(intent)
        }
        binding.ivSearchMyOrderList.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(requireActivity(), CaptureActivity::class.java))
        }
        // Passes the current filter to the filter screen as JSON. Tab 2 (bills) gets the
        // bill_history route and the other tabs an empty route. Tab 0 queries fromMe and tab 1
        // queries toMe; on tab 2, mQueryType keeps whatever value it already had.
        binding.tvFilterOrderList.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            if (selectTabLayoutIndex == 2) {
                orderFilterBean.typeRouter = "bill_history"
            } else {
                orderFilterBean.typeRouter = ""
            }
            if (selectTabLayoutIndex == 0) {
                orderFilterBean.mQueryType = FROM_ME
            } else if (selectTabLayoutIndex == 1) {
                orderFilterBean.mQueryType = TO_ME
            }
            val intent = Intent(requireActivity(), OrderFilterNewActivity::class.java)
            intent.putExtra("FILTER_BEAN", GsonUtils.bean2Json(orderFilterBean))
            startActivityForResult(intent, FILTER_ORDER_LIST)
        }
        // Registered with the activity as context, so onDestroy must unregister using the same
        // activity and the same receiver object.
        receiveBroadCast = ReceiveBroadCast()
        val filter = IntentFilter()
        filter.addAction("ui.order.OrderFragment")
        BroadCastManager.getInstance().registerReceiver(requireActivity(), receiveBroadCast, filter)


        // Default filter: dates from offset -29 to offset 0 relative to the current date, all
        // seven source codes, status "0" and payment types 1, 2 and 3.
        orderFilterBean.run {
            mFromDate = StringFormatUtils.getDate(Date(), -29)
            mEndDate = StringFormatUtils.getDate(Date(), 0)

            // 默认筛选条件
            var source: List<String> = listOf(
                "1", "2", "3", "4", "5",  // 所有的订单来源
                "6", "7"
            )
            var orderStatuses: List<String> = listOf("0") // 所有的订单状态
            var payType: List<Int> = listOf(1, 2, 3) // 所有的付款方式

            mSource = source
            mOrderStatus = orderStatuses
            mPayType = payType
            if (selectTabLayoutIndex == 2) {
                typeRouter = "bill_history"
            }
        }


            //        获取我寄和寄我的数量
            findOrderStatusSum(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mSource?.joinToString(","),
                FROM_ME,
                orderFilterBean.mPayType,
                "0"
            )

            // The startup counts pass the literal status "0" instead of the joined mOrderStatus;
            // with the default filter both are "0". The three requests are independent, and their
            // replies may arrive in any order.
            findOrderStatusSum(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mSource?.joinToString(","),
                TO_ME,
                orderFilterBean.mPayType,
                "0"
            )

            // The bill count uses only the date window and the payment types; source and status
            // are not part of this request.
            findMyBillsCount(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mPayType
            )


        // Tab colours are set by hand because each tab uses the custom tab_text view from init.
        // Tabs without a custom view are left unchanged.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val binding = TabTextBinding.bind(customView)
                    binding.tvTabText.setTextColor(resources.getColor(R.color.color_1F2021))
                }
                // Only the index is stored here; the filter bean itself changes only when the
                // filter button is tapped.
                selectTabLayoutIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    val binding = TabTextBinding.bind(customView)
                    binding.tvTabText.setTextColor(resources.getColor(R.color.color_AAAAAA))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 按当前筛选条件更新TAB计数
     */
    fun updateTabCount() {
        // 更新从我寄件的数量
        findOrderStatusSum(
            orderFilterBean.mFromDate,
            orderFilterBean.mEndDate,
            orderFilterBean.mSource?.joinToString(","),
            FROM_ME,
            orderFilterBean.mPayType,
            orderFilterBean.mOrderStatus?.joinToString(",") ?: "0" // 保持当前筛选的状态，或默认"0"
        )
        
        // 更新寄给我的数量
        findOrderStatusSum(
            orderFilterBean.mFromDate,
            orderFilterBean.mEndDate,
            orderFilterBean.mSource?.joinToString(","),
            TO_ME,
            orderFilterBean.mPayType,
            orderFilterBean.mOrderStatus?.joinToString(",") ?: "0" // 保持当前筛选的状态，或默认"0"
        )
        
        // 更新账单数量
        findMyBillsCount(
            orderFilterBean.mFromDate,
            orderFilterBean.mEndDate,
            orderFilterBean.mPayType
        )
    }

    /**
     * Handles the filter screen's reply. The JSON under FILTER_BEAN is parsed into a new
     * OrderFilterBean that replaces the current one. The same three requests that updateTabCount
     * sends then run with the joined statuses: for example ["1","3"] becomes "1,3", and a null
     * list falls back to "0".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_ORDER_LIST) {
            val filterBean = data?.getStringExtra("FILTER_BEAN")
            println("筛选返回")
            println(filterBean)
            val orderFilterBean =
                GsonUtils.json2Bean(
                    filterBean,
                    OrderFilterBean::class.java
                ) as OrderFilterBean?

            this.orderFilterBean = orderFilterBean!!

            //        获取我寄和寄我的数量
            findOrderStatusSum(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mSource?.joinToString(","),
                FROM_ME,
                orderFilterBean.mPayType,
                orderFilterBean.mOrderStatus?.joinToString(",") ?: "0" // 保持当前筛选的状态，或默认"0"
            )

            findOrderStatusSum(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mSource?.joinToString(","),
                TO_ME,
                orderFilterBean.mPayType,
                orderFilterBean.mOrderStatus?.joinToString(",") ?: "0"
            )

            findMyBillsCount(
                orderFilterBean.mFromDate,
                orderFilterBean.mEndDate,
                orderFilterBean.mPayType
            )

//                更新子fragment中筛选条件
            mOrderListFromMeFragment?.setFilter(orderFilterBean)
            // All three child pages receive the same bean object. Their references are set only in
            // onResume after init, so before that the ?. calls do nothing.
            mOrderListToMeFragment?.setFilter(orderFilterBean)
            mMyPaymentListPage?.setFilter(orderFilterBean)

        }
    }


    /**
     * Typed references to fragments[0], [1] and [2], assigned in onResume right after init; they
     * stay null while the user has no session.
     */
    private var mOrderListFromMeFragment: MyOrderFromMePage? = null
    private var mOrderListToMeFragment: MyOrderToMePage? = null
    private var mMyPaymentListPage: MyPaymentListPage? = null

    /**
     * Builds the status-sum request, serialises it with RequestDataEntity.toString() and sends it.
     * In the reply, the amount of the entry with status 0 becomes the count for the given
     * queryType.
     */
    private fun findOrderStatusSum(
        fromDate: String?,
        endDate: String?,
        source: String?,
        queryType: String,
        paymentList: List<Int>?,
        status: String?
    ) {
        val reqFindOrderStatusSum = ReqFindOrderStatusSum()
        reqFindOrderStatusSum.fromDate = fromDate
        reqFindOrderStatusSum.endDate = endDate
        reqFindOrderStatusSum.queryType = queryType
        reqFindOrderStatusSum.source = source
        reqFindOrderStatusSum.status = status
        reqFindOrderStatusSum.payPaymentTypeList = paymentList
        val requestDataEntity = RequestDataEntity(reqFindOrderStatusSum)
        val reqStr = requestDataEntity.toString()
        println("我寄的列表数量入参")
        println(reqStr)

        // The shared request object is taken from the application the first time it is needed;
        // every request method here repeats this check.
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.findOrderStatusSum(
            reqStr,
            ProgressSubscriber(
                object : SubscriberOnNextListener<Response<*>> {
                    override fun onNext(response: Response<*>) {
                        try {
                            if (ResponseEntity.validateNotException(
                                    requireActivity(),
                                    response
                                ) && response.body() != null
                            ) {
                                // An empty data payload ends handling without a word, so the
                                // titles and counts stay unchanged.
                                if (!TextUtils.isEmpty((response.body() as ResponseEntity).data)) {
                                    val rsp = ResponseEntity.fromJson(
                                        response,
                                        RspStatusAmountList::class.java
                                    )
                                    // 添加空值检查
                                    if (rsp == null || rsp.amounts.isNullOrEmpty()) {
                                        return
                                    }
                                    // The loop does not stop at the first match, so if several
                                    // entries have status 0 the last one wins. With no status-0
                                    // entry the old count stays. For example, amounts [{status 1,
                                    // "4"}, {status 0, "9"}] set the count to "9".
                                    if (queryType == FROM_ME) {
                                        // 取status为0的数量
                                        for (amount in rsp.amounts) {
                                            if (amount.status == 0) {
                                                currentFromMeCount = amount.amount
                                            }
                                        }
                                    }
                                    if (queryType == TO_ME) {
                                        for (amount in rsp.amounts) {
                                            if (amount.status == 0) {
                                                currentToMeCount = amount.amount
                                            }
                                        }
                                    }
                                    // All three titles are rebuilt from the stored counts, so the
                                    // reply that arrives last still shows the other two values. A
                                    // count of "9" gives the label followed by "(9)".
                                    updateTabTitles(
                                        arrayOf(
                                            getString(R.string.jt_mine_i_sent) + "(" + currentFromMeCount + ")",
                                            getString(R.string.jt_mine_i_received) + "(" + currentToMeCount + ")",
                                            getString(R.string.wait_payment) + "(" + currentPaymentCount + ")"
                                        )
                                    )
                                }
                            }
                        } catch (e: RuntimeException) {
                            // Runtime errors while parsing the reply or updating views are only
                            // printed; the counts keep their earlier values.
                            e.printStackTrace()
                        }
                    }
                },
                activity
            )
        )
    }

    /**
     * Requests the unpaid-bill count for the date window and payment types. The reply's total
     * becomes currentPaymentCount and rebuilds all three titles, just as the status-sum reply
     * does.
     */
    private fun findMyBillsCount(fromDate: String?, endDate: String?, mPayType: List<Int>?) {
        val reqFindOrderStatusSum = ReqBillListBean()
        reqFindOrderStatusSum.startTime = fromDate
        reqFindOrderStatusSum.endTime = endDate
        reqFindOrderStatusSum.payPaymentTypeList = mPayType
        val requestDataEntity = RequestDataEntity(reqFindOrderStatusSum)
        val reqStr = requestDataEntity.toString()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.orderBillPaidCount(
            reqStr,
            ProgressSubscriber(
                object : SubscriberOnNextListener<Response<*>> {
                    override fun onNext(response: Response<*>) {
                        try {
                            if (ResponseEntity.validateNotException(
                                    requireActivity(),
                                    response
                                ) && response.body() != null
                            ) {
                                if (!TextUtils.isEmpty((response.body() as ResponseEntity).data)) {
                                    val rsp = ResponseEntity.fromJson(
                                        response,
                                        RspOrderCountBean::class.java
                                    )
                                    currentPaymentCount = rsp.total.toString()
                                    updateTabTitles(
                                        arrayOf(
                                            getString(R.string.jt_mine_i_sent) + "(" + currentFromMeCount + ")",
                                            getString(R.string.jt_mine_i_received) + "(" + currentToMeCount + ")",
                                            getString(R.string.wait_payment) + "(" + currentPaymentCount + ")"
                                        )
                                    )
                                }
                            }
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                },
                activity
            )
        )
    }

    /**
     * Writes titles into the custom tab views by position, so newTitles needs one entry per tab
     * (three after init). Tabs without a custom view are skipped, and with no tabs yet nothing is
     * written; the counts stay stored for the next update.
     */
    private fun updateTabTitles(newTitles: Array<String>) {
        for (int in 0..binding.tabLayout.tabCount - 1) {
            binding.tabLayout.getTabAt(int)?.customView?.let {
                val binding = TabTextBinding.bind(it)
                binding.tvTabText.text = newTitles[int]
            }
        }
    }

    // 获取当前Tab标题
    private fun getCurrentTabTitles(): Array<String> {
        // Reads each tab's own text, not its custom view, so titles written by updateTabTitles do
        // not show up here. Tabs with null text are left out, so the array may be shorter than
        // tabCount.
        val tabs = mutableListOf<String>()
        for (int in 0..binding.tabLayout.tabCount - 1) {
            binding.tabLayout.getTabAt(int)?.let {
                it.text?.let {
                    tabs.add(it.toString())
                }
            }
        }

        return tabs.toTypedArray()
    }

    /**
     * Start of the current visit in milliseconds. It is set by onResume and again whenever
     * setUserVisibleHint reports the page as visible.
     */
    private var enterTime: Long = 0
    /**
     * Milliseconds between the last enter and the leave. It is reported in whole seconds by
     * integer division, so 12500 ms is sent as "12".
     */
    private var stayDuration: Long = 0

    override fun onResume() {
        super.onResume()

        enterTime = System.currentTimeMillis() // 记录进入页面的时间
        BuriedPoint.onEventIn("My Order", "01000012", "")

        // The pager is built only for a user with a session id, and only once. Without a session,
        // nologinLl is not changed here.
        if (!TextUtils.isEmpty(JtApplication.getInstance().getSessionId())  &&!hasAuthrizedInit) {
            // 已登录
            binding.nologinLl.visibility = View.GONE


            init()
            // These casts rely on init adding the pages in the order sent, received, bills.
            mOrderListFromMeFragment = fragments[0] as MyOrderFromMePage
            mOrderListToMeFragment = fragments[1] as MyOrderToMePage
            mMyPaymentListPage = fragments[2] as MyPaymentListPage


        }
    }


    /**
     * Pairs with onResume: it reports the time since enterTime as the leave event for the same
     * page and event code.
     */
    override fun onStop() {
        super.onStop()

        stayDuration = System.currentTimeMillis() - enterTime // 计算停留时长 单位是毫秒
        BuriedPoint.onEventOut(
            "My Order",
            "01000012",
            "",
            (stayDuration / 1000).toString()
        )
    }

    /**
     * Tracks enter and leave when the fragment is shown or hidden inside a pager, mirroring
     * onResume and onStop. The floating view is attached to the activity only while the fragment
     * is added and visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("hgz1_, 订单页 setUserVisibleHint：${isVisibleToUser}")

        if (isVisibleToUser) {
            enterTime = System.currentTimeMillis() // 记录进入页面的时间
            BuriedPoint.onEventIn("My Order", "01000012", "")
        } else {
            stayDuration = System.currentTimeMillis() - enterTime // 计算停留时长
            BuriedPoint.onEventOut(
                "My Order",
                "01000012",
                "",
                (stayDuration / 1000).toString()
            )
        }

        if (isAdded) {
            if (requireActivity() == null) {
                return
            }
            if (isVisibleToUser) {
                FloatingView.get().attach(requireActivity())
            }
        }

    }


    /**
     * Creates the three child pages, attaches them to the pager through CommonFragmentPagerAdapter
     * and links the tab strip. Each tab's view is then replaced with the tab_text custom view, so
     * later count and colour updates have a TextView to write to.
     */
    private fun init() {
        fragments.add(MyOrderFromMePage.newInstance(getString(R.string.from_me)))
        fragments.add(MyOrderToMePage.newInstance(getString(R.string.to_me)))
        fragments.add(MyPaymentListPage.newInstance(getString(R.string.wait_payment)))


        val newTitles = arrayOf(
            getString(R.string.from_me),
            getString(R.string.to_me),
            getString(R.string.wait_payment)
        ) // 新标题的数组

        val adapter = CommonFragmentPagerAdapter(
            childFragmentManager,
            fragments, newTitles
        )
        binding.viewpager.setAdapter(adapter)
        binding.tabLayout.setupWithViewPager(binding.viewpager)


        // setupWithViewPager creates the tabs, so this loop must run after it. Tab 0 is coloured
        // here directly as the first selected tab.
        for (int in 0..binding.tabLayout.tabCount - 1) {
            val tab = binding.tabLayout.getTabAt(int)
            tab?.let {
                // 加载自定义的 Tab 布局
                val customView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.tab_text, null)

                // 使用 ViewBinding 获取 TextView 并设置标题
                val binding = TabTextBinding.bind(customView)
                binding.tvTabText.setText(newTitles[int])

                if (int == 0) {
                    // 设置第一个 Tab 的文字颜色
                    binding.tvTabText.setTextColor(resources.getColor(R.color.color_1F2021))
                }
                // 将自定义的视图设置为 Tab 的自定义视图
                tab.customView = customView
            }
        }
        binding.tabLayout.setSelectedTabIndicator(R.drawable.indicator_top_history_bill)
        TabUtils.setTabCaps(
            binding.tabLayout, requireContext()
        )


        // 按传入的OrderType选中对应的页面
        binding.viewpager.currentItem = orderType
        // With three pages, a limit of 2 keeps every page beside the current one alive, so all
        // child pages stay created while switching tabs.
        binding.viewpager.setOffscreenPageLimit(2)

        hasAuthrizedInit=true
    }


    /**
     * Unregisters before the superclass call, with the same activity used for registering.
     */
    override fun onDestroy() {
        BroadCastManager.getInstance().unregisterReceiver(requireActivity(), receiveBroadCast)
        super.onDestroy()
    }

    /**
     * Expects an int "type" and a boolean "isMePageEnter" in the extras. When isMePageEnter is
     * true, type 1 opens page 0 and type 2 opens page 1. Type 12 refreshes both lists without
     * changing page.
     */
    inner class ReceiveBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val bundle = Objects.requireNonNull(intent.extras)
                val type = bundle?.getInt("type")
                val isMePageEnter =
                    Objects.requireNonNull(intent.extras)?.getBoolean("isMePageEnter")
                //是否跳转到我页面
                if (isMePageEnter == true && (type == 1 || type == 2)) {
                    binding.viewpager.currentItem = type!! - 1
                }


                // The refresh runs whether or not the page was switched; any type other than 1, 2
                // or 12 triggers no refresh.
                if (type == 1) {
                    (fragments[0] as MyOrderFromMePage).refreshList(false)
                } else if (type == 2) {
                    (fragments[1] as MyOrderToMePage).refreshList(false)
                } else if (type == 12) {
                    (fragments[0] as MyOrderFromMePage).refreshList(false)
                    (fragments[1] as MyOrderToMePage).refreshList(false)
                }
            } catch (e: Exception) {
                // A missing extras bundle makes requireNonNull throw and ends up here, only
                // printed. So does indexing the empty fragments list when the pager has not been
                // built yet.
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches the FAQ link list and opens the first entry whose faqCode equals code in the web
     * view activity, passing its siteUrl as "URL". For one specific code a share title is added
     * too. If nothing matches, nothing opens.
     */
    private fun getUrl(code: String?) {
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.getUrlList(
            ProgressSubscriber<Response<*>>(
                object : SubscriberOnNextListener<Response<*>> {
                    override fun onNext(response: Response<*>) {
                        try {
                            if (ResponseEntity.validateNotException(
                                    requireActivity(),
                                    response
                                ) && response.body() != null
                            ) {
                                if (!TextUtils.isEmpty((response.body() as ResponseEntity).data)) {
                                    val rsp = ResponseEntity.fromJson(
                                        response,
                                        RspFaqList::class.java

                                    )
                                    if (rsp != null) {
                                        if (rsp.faqList != null && rsp.faqList.isNotEmpty()) {
                                            for (i in rsp.faqList.indices) {
                                                if (code == rsp.faqList[i].faqCode) {
                                                    val url = rsp.faqList[i].siteUrl
                                                    val intent = Intent(
                                                        context,
                                                        WebViewWithTopbarActivity::class.java
                                                    )
                                                    intent.putExtra("URL", url)
                                                    if ("IMCJNTEXPRESS" == code) {
                                                        intent.putExtra(
                                                            "shareTitle",
                                                            getString(R.string.ask_jeni_whatsapp)
                                                        )
                                                    }
                                                    startActivity(intent)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                },
                requireActivity(),
                1
            )
        )
    }


}
