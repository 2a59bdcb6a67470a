/*
 * Shows a two-tab list of payment orders, failed on the first tab and successful on the second,
 * loaded through findPayOrderList. init builds the title bar, tabs and RecyclerView and sets the
 * default filter. It then loads the list for the selected status and, 100 ms later, requests
 * totals for both statuses to label the tabs. The filter lives in orderFilterBean; it is sent to
 * OrderFilterNewActivity as JSON and replaced by the JSON that screen returns, which triggers a
 * fresh load. isSuccessful is the state shared between tab selection and list requests, and tab
 * titles are rewritten by reading the current titles and replacing one or both entries.
 */
package com.mivonia.JTClient.ui.order.history

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.tabs.TabLayout
import com.zenvetix.android.common.base.JTBaseViewBindActivity
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.initLinearLayoutManager
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.BillHistoryRecordsAdapter
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.OrderFilterBean
import com.mivonia.JTClient.databinding.ActivityHistoryBillRecordsLayoutBinding
import com.mivonia.JTClient.databinding.TabTextBinding
import com.mivonia.JTClient.model.Request.ReqFindPayOrderList
import com.mivonia.JTClient.model.Response.RspOrderList
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity
import com.mivonia.JTClient.util.StringFormatUtils

import java.util.Date

class BillHistoryRecordsActivity : JTBaseViewBindActivity<ActivityHistoryBillRecordsLayoutBinding>(
    ActivityHistoryBillRecordsLayoutBinding::inflate
) {

    companion object {
        /**
         * Request code for the filter screen; onActivityResult acts only on results that carry
         * this code together with RESULT_OK.
         */
        const val REQUEST_CODE = 110
    }

    private var adapter: BillHistoryRecordsAdapter? = null
    private var dateType: Int? = 7
    /**
     * Selected status: false or null maps to payPaymentStatus "2" and tab 0, true maps to "1" and
     * tab 1. It is set from the tab position in onTabSelected.
     */
    private var isSuccessful: Boolean? = false //是否成功（1-成功，2-失败）

    //筛选传递的参数
    private var orderFilterBean = OrderFilterBean()
    private var createOrderStartTime: String? = null
    private var createOrderEndTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置沉浸式状态栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // 为主容器添加窗口内边距监听器
        findViewById<android.view.View>(android.R.id.content)?.apply {
            // The white background fills the padding area that the insets listener below leaves
            // uncovered behind the system bars.
            setBackgroundColor(getColor(com.mivonia.JTClient.R.color.white))
            // With edge-to-edge enabled, this pads the content view by the system bar insets so
            // content is not drawn under the status or navigation bar. It returns the insets
            // unchanged, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                windowInsets
            }
        }
    }

    /**
     * Order matters here. Tabs must exist before getData, whose callback reads and rewrites the
     * tab custom views. initView sets the default dates and pay types that getData puts into the
     * request.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initTab()
        initRv()
        println("hgz_, 初始化请求")
        getData()

        // Totals for both statuses are requested separately after 100 ms. Each callback rewrites
        // titles from whatever the tabs show at that moment, so the last response to arrive
        // decides a tab's label.
        Handler(Looper.getMainLooper()).postDelayed({
            getTabCount("2")
            getTabCount("1")
        }, 100)
    }

    private fun initRv() {
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadmore(false)

        // The adapter is created once and is the instance that getData fills through setList.
        if(adapter == null){
            adapter = BillHistoryRecordsAdapter("PaymentHistory")
        }
        binding.rv.initLinearLayoutManager(
            adapter ?: BillHistoryRecordsAdapter("PaymentHistory")
        )

    }

    private fun initTab() {
        val listTab = ArrayList<String>()
        listTab.add(getText(R.string.it_yn_my_bill_history_tab_failure).toString())
        listTab.add(getText(R.string.it_yn_my_bill_history_tab_successful).toString())

        //set indicator
        binding.tabLayout.setSelectedTabIndicator(R.drawable.indicator_top_history_bill)

        //set text & layout
        val listView = ArrayList<View>()
        listTab.forEachIndexed { index, text ->
            val view = LayoutInflater.from(this@BillHistoryRecordsActivity)
                .inflate(R.layout.tab_text, null)
            val tabTextBinding = TabTextBinding.bind(view)
            tabTextBinding.tvTabText.text = text
            // Only the first tab starts in the dark selected color; onTabSelected and
            // onTabUnselected switch the colors from then on.
            if (index == 0) {
                tabTextBinding.tvTabText.setTextColor(resources.getColor(R.color.color_1F2021))
            }
            listView.add(view)
        }
        // Tabs are added only when the layout has none, so calling initTab again does not
        // duplicate them.
        if (binding.tabLayout.tabCount == 0) {
            //add tab
            listView.forEach {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setCustomView(it)
                )
            }
        }

        // 完全禁止Tab的长按事件
        binding.tabLayout.getTabAt(0)?.view?.isLongClickable = false
        binding.tabLayout.getTabAt(1)?.view?.isLongClickable = false

        // 高于Android 8.0（API 26）时，移除TooltipText
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            // tooltipText exists from API 26. The strict greater-than check leaves tooltips in
            // place on API 26 itself.
            binding.tabLayout.getTabAt(0)?.view?.tooltipText = ""
            binding.tabLayout.getTabAt(1)?.view?.tooltipText = ""
        }
    }

    private fun initView() {
        binding.titleBar.run {
            tvTitleRight.visibility = View.VISIBLE
            tvTitleRight.text = getString(R.string.order_filter_label)

            titleNameTv.text = getString(R.string.bill_history)
        }

        // Default filter: the offsets -29 and 0, passed with the current date to
        // StringFormatUtils.getDate, give the range bounds. Pay types 2 and 3 select both methods,
        // so the first request sends "SHOPEEPAY,GOPAY".
        orderFilterBean.run {
            //设置默认值
            this.mFromDate = StringFormatUtils.getDate(Date(), -29)
            this.mEndDate = StringFormatUtils.getDate(Date(), 0)
            this.mPayType = listOf(2, 3)
            typeRouter = "bill_history" // payment history页面标识
        }
    }

    override fun setListener() {
        binding.run {
            titleBar.backBtn.setOnClickListener {
                // Taps that isFastClick flags are ignored, so a quick double tap does not finish
                // twice.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                finish()
            }

            titleBar.tvTitleRight.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                val intent = Intent(this@BillHistoryRecordsActivity,
                    OrderFilterNewActivity::class.java)
                // The filter travels as JSON under "FILTER_BEAN", the same key that
                // onActivityResult reads back.
                intent.putExtra("FILTER_BEAN", GsonUtils.bean2Json(orderFilterBean))
                startActivityForResult(intent, REQUEST_CODE)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.run {
                        TabTextBinding.bind(this).tvTabText.setTextColor(
                            resources.getColor(R.color.color_1F2021)
                        )
                    }
                    // Position 1 is the successful tab and position 0 the failed one, matching the
                    // order in initTab. Each new selection reloads the list for that status;
                    // reselecting the same tab does nothing.
                    isSuccessful = tab.position == 1
                    println("hgz_, 选择tab请求")
                    getData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.run {
                        TabTextBinding.bind(this).tvTabText.setTextColor(
                            resources.getColor(R.color.color_AAAAAA)
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            (headerIv.drawable as AnimationDrawable).apply {
                // headerIv's drawable is cast to AnimationDrawable, so the layout must give it an
                // animation-list drawable, otherwise this throws ClassCastException.
                start()
            }
            smartRefresh.setOnRefreshListener {
                println("hgz_, 下拉刷新请求")
                // Pull-to-refresh takes the branch that reports progress on smartRefresh instead
                // of loadingView.
                getData(isLoadingView = false)
            }
            loadingView.setOnRefreshListener {
                println("hgz_, 点击刷新请求")
                getData()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The whole filter is replaced by the returned JSON. The list and both tab totals
                // are then reloaded with it, the same way init does.
                orderFilterBean = GsonUtils.json2Bean(
                    data?.getStringExtra("FILTER_BEAN"),
                    OrderFilterBean::class.java
                )
                println("hgz_, 筛选请求")
                getData()

                Handler(Looper.getMainLooper()).postDelayed({
                    getTabCount("2")
                    getTabCount("1")
                }, 100)
            }
        }
    }

    /**
     * newTitles is indexed by tab position, so it needs at least tabCount entries. Tabs without a
     * custom view keep their title.
     */
    private fun updateTabTitles(newTitles: Array<String>) {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            binding.tabLayout.getTabAt(i)?.customView?.let { customView ->
                TabTextBinding.bind(customView).tvTabText.text = newTitles[i]
            }
        }
    }

    /**
     * Tabs without a custom view are skipped, so the array can be shorter than tabCount. With the
     * two tabs from initTab it has two entries, failed first.
     */
    private fun getCurrentTabTitles(): Array<String> {
        val tabTitles = mutableListOf<String>()
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            binding.tabLayout.getTabAt(i)?.customView?.let { customView ->
                val tabTextBinding = TabTextBinding.bind(customView)
                tabTitles.add(tabTextBinding.tvTabText.text.toString())
            }
        }
        return tabTitles.toTypedArray()
    }

    private fun getData(isLoadingView: Boolean = true) {
        val req = ReqFindPayOrderList().apply {
            // true sends status "1" (successful); false or null sends "2" (failed), matching the
            // comment on isSuccessful.
            payPaymentStatus = when (isSuccessful) {
                true -> "1"
                else -> "2"
            }

            //支付方式：2-GOPAY，3-SHOPEEPAY
            if (orderFilterBean.mPayType?.contains(2) == true
                && orderFilterBean.mPayType?.contains(3) == true
            ) {
                // Pay type 2 means GOPAY and 3 means SHOPEEPAY. For example, [2, 3] sends
                // "SHOPEEPAY,GOPAY", [3] sends "SHOPEEPAY", and a null or other list leaves
                // payPaymentMethod unset.
                payPaymentMethod = "SHOPEEPAY,GOPAY"
            } else if (orderFilterBean.mPayType?.contains(2) == true) {
                payPaymentMethod = "GOPAY"
            } else if (orderFilterBean.mPayType?.contains(3) == true) {
                payPaymentMethod = "SHOPEEPAY"
            }

            createOrderStartTime = orderFilterBean.mFromDate
            createOrderEndTime = orderFilterBean.mEndDate
        }

        val json = RequestDataEntity(req).toString()

        // Both branches send the same request. The first passes loadingView and an error callback
        // to ProgressSubscriber; the second passes smartRefresh and no error callback.
        if(isLoadingView){
            JtApplication.getInstance().request.findPayOrderList(
                json,
                ProgressSubscriber(
                    success = { str: retrofit2.Response<ResponseEntity> ->
                        val rspBean = ResponseEntity.fromJson(str, RspOrderList::class.java)
                        if (isLoadingView) {
                            // This callback is built only in the loading-view branch, so
                            // isLoadingView is true here and hasData follows whether any rows came
                            // back.
                            if (rspBean.rows.isNullOrEmpty() || rspBean.rows.size <= 0) {
                                binding.loadingView.hasData = false
                            } else binding.loadingView.hasData = true
                        } else binding.loadingView.hasData = true

                        if (rspBean.total > 0 && !rspBean.rows.isNullOrEmpty() && rspBean.rows.size > 0) {
                            // A non-empty page replaces the list and labels only the current
                            // status's tab with total. For example, total 12 on the failed tab
                            // gives the failure text followed by (12).
                            adapter?.setList(rspBean.rows.toMutableList())
                            
                            // 基于当前Tab标题进行更新
                            val currentTitles = getCurrentTabTitles()
                            if (isSuccessful == false) {
                                currentTitles[0] = "${getString(R.string.it_yn_my_bill_history_tab_failure)}(${rspBean.total})"
                            } else {
                                currentTitles[1] = "${getString(R.string.it_yn_my_bill_history_tab_successful)}(${rspBean.total})"
                            }
                            updateTabTitles(currentTitles)
                            binding.loadingView.hasData = true
                        } else {
                            // 基于当前Tab标题重置所有标题
                            val resetTitles = getCurrentTabTitles()
                            // An empty or zero-total result clears the list and sets both tab
                            // totals to (0), not only the current one.
                            resetTitles[0] = "${getString(R.string.it_yn_my_bill_history_tab_failure)}(0)"
                            resetTitles[1] = "${getString(R.string.it_yn_my_bill_history_tab_successful)}(0)"
                            updateTabTitles(resetTitles)
                            adapter?.setList(null)
                            binding.loadingView.hasData = false
                        }

                        binding.smartRefresh.finishRefresh()
                    },
                    error = { throwable ->
                        println("error: ${throwable.message}")
                    },
                    this,
                    binding.loadingView
                )
            )
        }else{
            JtApplication.getInstance().request.findPayOrderList(
                json,
                ProgressSubscriber(
                    success = { str: retrofit2.Response<ResponseEntity> ->
                        val rspBean = ResponseEntity.fromJson(str, RspOrderList::class.java)
                        if (isLoadingView) {
                            // In this branch isLoadingView is false, so hasData is first set true
                            // and then set again from the result below.
                            if (rspBean.rows.isNullOrEmpty() || rspBean.rows.size <= 0) {
                                binding.loadingView.hasData = false
                            } else binding.loadingView.hasData = true
                        } else binding.loadingView.hasData = true
                        if (rspBean.total > 0 && rspBean.rows.isNotEmpty() && rspBean.rows.size > 0) {
                            // Refresh results replace the list but leave the tab titles untouched.
                            // finishRefresh runs on both outcomes to stop the pull indicator.
                            adapter?.setList(rspBean.rows.toMutableList())
                            binding.loadingView.hasData = true
                            binding.smartRefresh.finishRefresh()
                        } else {
                            adapter?.setList(null)
                            binding.loadingView.hasData = false
                            binding.smartRefresh.finishRefresh()
                        }
                    },
                    this,
                    binding.smartRefresh
                )
            )
        }
    }

    /**
     * Fetches a single status only to read its total, and the rows are not shown. "2" labels tab 0
     * and any other value labels tab 1. It builds the same filter fields as getData, so the totals
     * follow the current filter.
     */
    private fun getTabCount(reqStatus : String = "2") {
        val req = ReqFindPayOrderList().apply {
            payPaymentStatus = reqStatus

            //支付方式：2-GOPAY，3-SHOPEEPAY
            if (orderFilterBean.mPayType?.contains(2) == true
                && orderFilterBean.mPayType?.contains(3) == true
            ) {
                payPaymentMethod = "SHOPEEPAY,GOPAY"
            } else if (orderFilterBean.mPayType?.contains(2) == true) {
                payPaymentMethod = "GOPAY"
            } else if (orderFilterBean.mPayType?.contains(3) == true) {
                payPaymentMethod = "SHOPEEPAY"
            }

            createOrderStartTime = orderFilterBean.mFromDate
            createOrderEndTime = orderFilterBean.mEndDate
        }

        val json = RequestDataEntity(req).toString()

        JtApplication.getInstance().request.findPayOrderList(
            json,
            ProgressSubscriber(
                success = { str: retrofit2.Response<ResponseEntity> ->
                    val rspBean = ResponseEntity.fromJson(str, RspOrderList::class.java)
                    if (rspBean.total > 0 && !rspBean.rows.isNullOrEmpty() && rspBean.rows.size > 0) {
                        // 基于当前Tab标题进行更新
                        val currentTitles = getCurrentTabTitles()
                        if (reqStatus == "2") {
                            currentTitles[0] = "${getString(R.string.it_yn_my_bill_history_tab_failure)}(${rspBean.total})"
                        } else {
                            currentTitles[1] = "${getString(R.string.it_yn_my_bill_history_tab_successful)}(${rspBean.total})"
                        }
                        updateTabTitles(currentTitles)
                    } else {
                        // 基于当前Tab标题重置所有标题
                        val resetTitles = getCurrentTabTitles()
                        // As in getData, a zero total or empty rows resets both tabs to (0). A
                        // zero for one status therefore also clears the other tab's label until a
                        // later response restores it.
                        resetTitles[0] = "${getString(R.string.it_yn_my_bill_history_tab_failure)}(0)"
                        resetTitles[1] = "${getString(R.string.it_yn_my_bill_history_tab_successful)}(0)"
                        updateTabTitles(resetTitles)
                    }
                },
                this
            )
        )
    }
}
