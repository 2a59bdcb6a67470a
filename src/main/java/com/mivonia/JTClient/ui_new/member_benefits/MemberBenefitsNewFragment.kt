/*
 * Shows a member's points and level card, a banner of advertisements, and a tabbed, searchable,
 * paged two-column grid of goods to redeem. initView starts three independent requests (profile,
 * goods categories with counts, advertising), and each reply listener fills the binding whenever
 * it arrives, so their order is not fixed. getGoodsList rebuilds the category tabs and then loads
 * the first tab through getDateById. Tab selection, the search button and the bottom-of-list
 * scroll listener also re-enter getDateById, sharing pageNum, isLoading, hasMoreData and
 * currentTab as paging state. Profile replies set userPoint, totalPoint and currentlevel, which
 * the click handlers place into web page addresses and goods-detail intents.
 */
package com.mivonia.JTClient.ui_new.member_benefits

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.ActivityBannerImageAdapter
import com.mivonia.JTClient.adapter.NewBenefitListAdapter
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseFragment
import com.mivonia.JTClient.databinding.FragmentNewMemberBenefitsBinding
import com.mivonia.JTClient.model.Request.ReqGoodsCategoryList
import com.mivonia.JTClient.model.Request.ReqGoodsTabRequest
import com.mivonia.JTClient.model.Response.Advertising
import com.mivonia.JTClient.model.Response.AdvertisingResponse
import com.mivonia.JTClient.model.Response.GoodsCategoryAndCount
import com.mivonia.JTClient.model.Response.GoodsCategoryResponse
import com.mivonia.JTClient.model.Response.GoodsResponse
import com.mivonia.JTClient.model.Response.RspGoods
import com.mivonia.JTClient.model.Response.RspPointAndLevel
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewForHistoryCoinActivity
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.member.GoodsDetailActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.DisplayUtil
import com.mivonia.JTClient.util.MembershipUtil
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.widget.GridSpacingItemDecoration
import com.mivonia.JTClient.widget.NewDividerItemDecoration
import com.mivonia.JTClient.widget.floating_view.FloatingView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.newrelic.com.google.gson.reflect.TypeToken

import java.util.Objects

import retrofit2.Response

class MemberBenefitsNewFragment : BaseFragment<FragmentNewMemberBenefitsBinding>() {

    private var language: String? = null
    /**
     * Kept in a field so that onDestroy can unregister the same instance that initView registered.
     */
    private var receiveBroadCast: ReceiveBroadCast? = null

    /**
     * Each verdictLogin call replaces this with a new dialog, and the OK callback dismisses
     * whichever dialog is stored here at that moment.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set to the first category when the tabs are built and to the tapped category on tab change.
     * Its goodsClassifyId chooses what getDateById loads, and its goodsCount decides hasMoreData.
     */
    var currentTab: GoodsCategoryAndCount? = null

    /**
     * True while a load-more page is in flight. The scroll listener sets it after issuing the
     * request, and a successful reply clears it. A failed load-more reply also clears it and rolls
     * pageNum back. Search and tab selection reset it to false.
     */
    var isLoading = false
    /**
     * Becomes false once the list size equals currentTab's goodsCount, which stops the scroll
     * listener from asking for further pages.
     */
    var hasMoreData = true

    /**
     * Copied from the search box when the search button is tapped. It is sent as goodsTitle in
     * both the category request and the goods request. An empty key selects the coming-soon empty
     * state, and a non-empty key selects the not-found state.
     */
    var searchKey = ""

    /**
     * One-based page index, sent as a string. The scroll listener increments it, a failed
     * load-more decrements it, and search and tab selection reset it to 1.
     */
    var pageNum = 1
    /**
     * Kept as a string because the request fields are strings; each page asks for 20 rows.
     */
    val PAGE_SIZE = "20"

    /**
     * Level number from 0 to 5, assigned from the level name in getMemberInfo. It stays null until
     * a profile reply with a known level arrives, and string templates render null as the text
     * null.
     */
    private var currentlevel :Int? =null

    /**
     * Spendable points from the profile reply. It goes into the coin history address and into the
     * GoodsDetailActivity intent.
     */
    private var userPoint : String? =null
    /**
     * Created in setListener. Any use before then throws UninitializedPropertyAccessException, and
     * the goods reply listener and the search handler both use it.
     */
    private lateinit var adapter: BenefitItemAdapter
    /**
     * The single list instance shared with the grid adapter. It is cleared and appended in place,
     * and the click and scroll handlers index into it directly.
     */
    private val currentBenefitList = ArrayList<RspGoods>()

    /**
     * Accumulated points used to find the level, as opposed to the spendable currentPoint. It is
     * assigned only when a level is found for the reply.
     */
    private var totalPoint : String? = null

    /**
     * Wall-clock milliseconds recorded when the page becomes visible.
     */
    private var enterTime: Long = 0
    /**
     * Elapsed milliseconds, reported in whole seconds by integer division; for example, 4500 ms is
     * sent as "4".
     */
    private var stayDuration: Long = 0


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. All three web page buttons launch through this launcher.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // With the safe call, a missing intent or a missing extra yields null, which never
            // equals "1", so no scroll happens in that case.
            if (intent?.getStringExtra("key") == "1") {
                // Brings the search area into view, which the broadcast receiver below also does.
                binding.scrollView.scrollToChild(binding.llSearchTop)
            }

        }
    }

    /**
     * Reads the language preference, registers the broadcast receiver, wires the title fade, then
     * fires the profile, category and advertising requests. These requests do not wait for one
     * another.
     */
    override fun initView() {
        // The stored value is returned, or the device locale's language if nothing is stored; the
        // result is cast to String.
        language = SharePreferenceUitls.get(requireContext(), "language", resources.configuration.locale.language) as String
        receiveBroadCast = ReceiveBroadCast()
        //初始化广播监听器
        val mFilter = IntentFilter()
        // Only broadcasts carrying this action reach ReceiveBroadCast.
        mFilter.addAction("ui.order.benefit")
        // Registered against the hosting activity; onDestroy unregisters it against the same
        // activity.
        BroadCastManager.getInstance().registerReceiver(requireActivity(), receiveBroadCast, mFilter)

        initTitle()

        getMemberInfo()

        getGoodsList()

        getAdvertisingPush()
    }

    /**
     * Reloads only the profile and level card; the goods grid and the banners are left as they
     * are.
     */
    fun refresh(){
        getMemberInfo()
    }

    override fun onDestroy() {
        //页面销毁解除监听器
        BroadCastManager.getInstance().unregisterReceiver(requireActivity(), receiveBroadCast)
        super.onDestroy()

    }

    /**
     * Wires the three web page buttons, the goods grid with its click handling and endless
     * scrolling, and the search button.
     */
    override fun setListener() {
        //跳转到coin History
        binding.historyCoin.setOnClickListener {
            // userPoint is placed into the address as text, so a missing profile reply yields the
            // text null here.
            val dynamicUrl = "https://h5.example/customer/#/record/Integrate?totalScore=${userPoint}"
            val intent = Intent(requireActivity(), WebViewForHistoryCoinActivity::class.java)
            intent.putExtra("dynamicUrl", dynamicUrl)
            startForResult.launch(intent)
        }
        //跳转到coin Records
        binding.historyRecord.setOnClickListener {
            val intent = Intent(requireActivity(), WebViewForHistoryCoinActivity::class.java)
            val dynamicUrl = "https://h5.example/customer/#/record/Exchange"
            intent.putExtra("dynamicUrl", dynamicUrl)
            startForResult.launch(intent)
        }

        //跳转到App福利展开
        binding.checkWelfare.setOnClickListener {
            // currentlevel fills both userLevel and jumpLevel, and totalPoint carries the
            // accumulated points.
            val dynamicUrl = "https://h5.example/customer/#/member/Benefits?userLevel=${currentlevel}&jumpLevel=${currentlevel}&totalPoint=${totalPoint}"
            val intent = Intent(requireActivity(), WebViewForHistoryCoinActivity::class.java)
            intent.putExtra("dynamicUrl", dynamicUrl)
            startForResult.launch(intent)
        }


        // 创建GridLayoutManager (2列网格)
        val layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.recyclerView.layoutManager = layoutManager

        // 设置间距
        val spacingPx = (16 * resources.displayMetrics.density).toInt() // 16dp转换为像素
        // The span count passed here must match the manager's 2 columns.
        val spacingDecoration = GridSpacingItemDecoration(2, spacingPx, true)
        binding.recyclerView.addItemDecoration(spacingDecoration)


        // 创建适配器
        adapter = BenefitItemAdapter(currentBenefitList, object : OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Ignores a click whose position no longer exists after a search or a tab change
                // has emptied or replaced the list.
                if (currentBenefitList.size > position){
                    // Only items with outStock equal to 1 ignore the click; any other value,
                    // including 0, opens the detail page.
                    if (currentBenefitList[position].outStock != 1){
                        val intent = Intent(requireActivity(), GoodsDetailActivity::class.java)
                            // Using this putExtra overload requires RspGoods to be Serializable or
                            // Parcelable.
                            intent.putExtra("Goods",currentBenefitList[position])
                            intent.putExtra("UserPoint",userPoint)
                            requireActivity().startActivity(intent)
                    }

                }

            }
        })
        binding.recyclerView.adapter = adapter


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Worked case: after page 1 the grid holds 20 items, so itemCount is 20. Once
                // position 19 is visible, with isLoading false, hasMoreData true and the list
                // non-empty, page 2 is requested.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                //判断是否滚到最后一个
                if (!isLoading && hasMoreData && lastVisibleItemPosition == totalItemCount - 1 && currentBenefitList.isNotEmpty()) {
                    // The page number is advanced before the request so the request carries the
                    // next page; a failed reply undoes the increment.
                    pageNum++ //页码加1
                    getDateById(currentTab?.goodsClassifyId,true)
                    // onScrolled fires many times while the user drags. This flag blocks further
                    // requests until the reply clears it, and the failure rollback also requires
                    // it to be true.
                    isLoading = true //防止重复请求
                }
            }
        })

        //搜索调用接口
        binding.tvSearch.setOnClickListener {
            // Search resets paging and empties the grid at once, then getGoodsList refetches the
            // category counts for the new key, which rebuilds the tabs and loads the first tab.
            searchKey = binding.etSearch.text.toString()
            currentBenefitList.clear()
            // Passing the now-empty list clears the grid immediately, instead of leaving old
            // results shown until the reply arrives.
            adapter.updateData(currentBenefitList)
            pageNum = 1
            isLoading = false
            hasMoreData = true
            getGoodsList()
        }

    }


    /**
     * Shows at most the first two interests of the member's level: five entries show two, one
     * shows one, and none shows an empty list.
     */
    private fun getCurrentBenefitList(level: RspPointAndLevel) {
        binding.benefitList.layoutManager = LinearLayoutManager(requireActivity())
        binding.benefitList.addItemDecoration(NewDividerItemDecoration(requireActivity(), DisplayUtil.dp2px(1f)))
        // Both branches build a new list, so the adapter does not hold level.interestList itself.
        val newlist = if (level.interestList.size > 2) {
            arrayListOf(level.interestList[0], level.interestList[1])
        } else ArrayList(level.interestList)
        val adapter = NewBenefitListAdapter(requireActivity(), newlist)
        binding.benefitList.adapter = adapter
    }

    /**
     * Fades the title bar in as the page scrolls: fully transparent at the top, fully opaque from
     * 220 dp down.
     */
    private fun initTitle() {
        // 动态统计标题栏的背景
        binding.scrollView.setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY < QMUIDisplayHelper.dpToPx(220)) {
                // Integer scrollY is converted to float before dividing. For example, 220 dp at
                // density 3 is 660 px, so scrollY 330 gives alpha 0.5.
                binding.titleBar.alpha = scrollY.toFloat() / QMUIDisplayHelper.dpToPx(220)
            } else {
                binding.titleBar.alpha = 1f
            }
        }
    }

    /**
     * Requests the advertising list with an empty request body. A single ad shows without
     * auto-loop; two or more loop every 3000 ms. An empty list hides the header, banner and
     * indicator. A reply that fails the checks leaves the section exactly as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getAdvertisingPush() {
        val listener = SubscriberOnNextListener<Response<*>> { responseEntity ->
            try {
                // The reply is used only if validateNotException returns true, the body is present
                // and its data text is non-empty; otherwise the listener does nothing.
                if (ResponseEntity.validateNotException(requireContext(), responseEntity) && responseEntity.body() != null
                    && !TextUtils.isEmpty((responseEntity.body() as ResponseEntity?)?.data)) {
                    responseEntity.run {
                        // Parses the data text into AdvertisingResponse; a null result skips all
                        // view changes.
                        val response: AdvertisingResponse? = ResponseEntity.fromJson(responseEntity, AdvertisingResponse::class.java)
                        if(null != response){
                            if (!response.advertising.isNullOrEmpty()){
                                binding.currentActivity.visibility = View.VISIBLE
                                binding.banner.visibility = View.VISIBLE
                                binding.indicator.visibility = View.VISIBLE
                                // A fresh list owned by this banner setup. The click handler
                                // indexes into it with the banner position.
                                val bannerList: ArrayList<Advertising> = ArrayList<Advertising>()
                                if (response.advertising.size == 1) {
                                    bannerList.addAll(response.advertising)

                                    // The single-ad setup differs from the multi-ad setup only in
                                    // the loop flag, the missing loop time and the second gallery
                                    // argument (16 here, 70 there).
                                    binding.banner.setStartPosition(0) // 设置起始位置
                                        .setAdapter(ActivityBannerImageAdapter(bannerList), true) // 传入适配器
                                        .isAutoLoop(false) // 禁用自动轮播
                                        .setBannerGalleryEffect(
                                            0,
                                            16,
                                            0,
                                            1.0f
                                        )
                                        .setIndicator(binding.indicator,false) // 设置指示器
                                        .addBannerLifecycleObserver(this@MemberBenefitsNewFragment) // 添加生命周期监听
                                        .setOnBannerListener { _, position ->
                                            if (!TextUtils.isEmpty(bannerList[position].advertisingUrl)){
                                                // An ad marked with loginRequired "1" opens a login
                                                // prompt when there is no session id. Any other
                                                // value opens the page whether or not the user is
                                                // signed in.
                                                if (bannerList[position].loginRequired == "1" && TextUtils.isEmpty(JtApplication.getInstance().getSessionId())){
                                                    verdictLogin()
                                                    return@setOnBannerListener
                                                }
                                                val intent = Intent(
                                                    requireActivity(),
                                                    WebViewWithTopbarActivity::class.java
                                                )
                                                // Passes the ad's address and title under the keys
                                                // URL and shareTitle.
                                                intent.putExtra("URL", bannerList[position].advertisingUrl)
                                                intent.putExtra("shareTitle",bannerList[position].advertisingTitle)
                                                startActivity(intent)
                                            }
                                        }
                                        .start()


                                } else {
                                    // Two or more ads: auto-loop is on with a 3000 ms interval.
                                    bannerList.addAll(response.advertising)
                                    binding.banner.setStartPosition(0) // 设置起始位置
                                        .setAdapter(ActivityBannerImageAdapter(bannerList), true) // 传入适配器
                                        .isAutoLoop(true) // 开启自动轮播
                                        .setLoopTime(3000) // 设置轮播间隔时间（毫秒）
                                        .setBannerGalleryEffect(
                                            0,
                                            70,
                                            0,
                                            1.0f
                                        )
                                        .setIndicator(binding.indicator,false) // 设置指示器
                                        .addBannerLifecycleObserver(this@MemberBenefitsNewFragment) // 添加生命周期监听
                                        .setOnBannerListener { _, position ->
                                            if (!TextUtils.isEmpty(bannerList[position].advertisingUrl)){
                                                if (bannerList[position].loginRequired == "1" && TextUtils.isEmpty(JtApplication.getInstance().getSessionId())){
                                                    verdictLogin()
                                                    return@setOnBannerListener
                                                }
                                                val intent = Intent(
                                                    requireActivity(),
                                                    WebViewWithTopbarActivity::class.java
                                                )
                                                intent.putExtra("URL", bannerList[position].advertisingUrl)
                                                intent.putExtra("shareTitle",bannerList[position].advertisingTitle)
                                                startActivity(intent)
                                            }
                                        }
                                        .start()
                                }
                            }else{
                                // An empty or null advertising list hides all three views.
                                binding.currentActivity.visibility = View.GONE
                                binding.banner.visibility = View.GONE
                                binding.indicator.visibility = View.GONE
                            }



                        }
                    }
                }

            } catch (e: RuntimeException) {
                // Only RuntimeException is caught; it is printed and otherwise swallowed, leaving
                // any views already changed in their new state.
                e.printStackTrace()
            }
        }

        val dataEntity = RequestDataEntity()
        // The request object is taken lazily from JtApplication when still null; every loader in
        // this class repeats this step.
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        // ProgressSubscriber wraps the listener together with a context, and the listener runs
        // when the reply arrives.
        request?.advertisingPush(dataEntity.toString(), ProgressSubscriber(listener, requireContext()))
    }

    /**
     * Builds a new dialog in DialogStyle with the please-login text and an OK label. Confirming
     * dismisses it and opens FlutterLoginActivity.
     */
    private fun verdictLogin() {
        dialog = AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create()

        DialogUtils.showCustomOKCancelDialog(
            dialog as AlertDialog,
            resources.getText(R.string.Please_login_first) as String,
            resources.getText(R.string.OK) as String
        ) { _ ->
            dialog?.dismiss()
            startActivity(Intent(requireActivity(), FlutterLoginActivity::class.java))
        }
    }

    /**
     * Loads one page of goods for a category, filtered by searchKey. isLoadMore true appends the
     * rows; false replaces the list. Worked case: with goodsCount 45 and pages of 20, sizes go 20,
     * 40, 45, and hasMoreData turns false only at 45. A failed load-more is rolled back so the
     * next scroll retries the same page.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getDateById(goodsClassifyId: String? , isLoadMore: Boolean) {

        // loaded records whether a page was applied; it stays false on validation failure, a null
        // parse or a caught exception.
        val listener = SubscriberOnNextListener<Response<*>> { responseEntity ->
            var loaded = false
            try {
                if (ResponseEntity.validateNotException(
                        requireContext(),
                        responseEntity
                    ) && responseEntity.body() != null && !TextUtils.isEmpty(
                        (responseEntity.body() as ResponseEntity?)?.data
                    )
                ) {
                    responseEntity.run {
                        val response: GoodsResponse? =
                            ResponseEntity.fromJson(
                                responseEntity,
                                GoodsResponse::class.java
                            )
                        if (null != response) {

                            if (isLoadMore){
                                // Rows are appended as received; nothing here filters duplicates.
                                currentBenefitList.addAll(response.rows)
                            }else{
                                // A first page, whether from a tab change or an initial load,
                                // replaces whatever the previous category showed.
                                currentBenefitList.clear()
                                currentBenefitList.addAll(response.rows)
                            }

                            // The adapter receives the same list instance after each change.
                            adapter.updateData(currentBenefitList)

                            //判断列表数据和刷新的数据数量是否相同
                            if ((currentTab?.goodsCount ?: 0) != currentBenefitList.size){
                                // Exact equality with goodsCount ends paging; a missing currentTab
                                // compares the size against 0.
                                hasMoreData = true
                            }else{
                                hasMoreData = false
                            }
                            // Clears the in-flight flag set by the scroll listener, so the next
                            // bottom reach may request another page.
                            isLoading = false
                            loaded = true
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            // Undoes only a failed load-more that is still marked in flight. For example, if page
            // 3 fails, pageNum returns to 2 and isLoading to false, so the next bottom reach
            // requests page 3 again. A failed first-page load changes no paging state.
            if (!loaded && isLoadMore && isLoading) {
                pageNum--
                isLoading = false
            }
        }


        // All fields are strings; goodsClassifyId may be null when no tab is set yet.
        val dataEntity = ReqGoodsCategoryList().apply {
            this.pageNum = this@MemberBenefitsNewFragment.pageNum.toString()
            this.pageSize = PAGE_SIZE
            this.goodsClassifyId = goodsClassifyId
            this.goodsTitle = searchKey
        }
        // Its toString() result is the text handed to the request call below.
        val requestEntity = RequestDataEntity(dataEntity)

        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.getGoodsCategoryListNew(
            requestEntity.toString(),
            ProgressSubscriber(listener, requireContext())
        )
    }


    /**
     * Fetches the categories and their goods counts for the current searchKey, then rebuilds the
     * tab strip. It loads the first category's goods, or shows an empty state that depends on
     * whether a search key is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getGoodsList() {
        val listener = SubscriberOnNextListener<Response<*>> { responseEntity ->
            try {
                if (ResponseEntity.validateNotException(requireContext(), responseEntity) && responseEntity.body() != null
                    && !TextUtils.isEmpty((responseEntity.body() as ResponseEntity?)?.data)) {
                    responseEntity.run {
                        val response: GoodsCategoryResponse? = ResponseEntity.fromJson(responseEntity, GoodsCategoryResponse::class.java)
                        if(null != response){

                            //清除Tabl
                            binding.tabLayout.tabRippleColor = null
                            // Dropping the old tabs and handlers keeps repeated searches from
                            // stacking duplicate tabs, or handlers that index into an older
                            // response.
                            binding.tabLayout.removeAllTabs()
                            // 重置监听器
                            binding.tabLayout.clearOnTabSelectedListeners()
                            if (!response.goodsCategoryAndCount.isNullOrEmpty()){
                                // 显示 TabLayout
                                binding.tabLayout.visibility = View.VISIBLE
                                binding.searchDivider.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.emptyView.visibility = View.GONE

                                // The label array has one slot per category, filled in response
                                // order so that tab positions line up with response indices.
                                val count = response.goodsCategoryAndCount.size
                                val tabListCount = arrayOfNulls<String>(count)
                                // The first category becomes current, matching the tab that the
                                // TabLayout selects when the first tab is added.
                                currentTab = response.goodsCategoryAndCount[0]

                                response.goodsCategoryAndCount.forEachIndexed { index,category ->
                                    if(category.goodsClassifyId == "0" || category.goodsClassify == "全部"){
                                        // Categories with id "0" or the name 全部 use the localized
                                        // all string; the others use their own name. Either way
                                        // the count follows in parentheses, such as
                                        // "{goodsClassify}(12)".
                                        tabListCount[index] = "${getString(R.string.all)}"+"("+"${category.goodsCount}"+")"
                                    }else{
                                        tabListCount[index] = "${category.goodsClassify}"+"("+"${category.goodsCount}"+")"
                                    }
                                }
                                // Tracks the position so that only the first tab starts in the
                                // selected color; the listener recolors tabs after that.
                                var index = 0
                                for (item in tabListCount) {
                                    //添加标题
                                    val tab = binding.tabLayout.newTab()
                                    //把tab的布局自定义
                                    val view = layoutInflater.inflate(R.layout.my_custom_tab, null)
                                    // The cast needs my_custom_tab to have a TextView root. A
                                    // ClassCastException is a RuntimeException, so the catch below
                                    // would absorb it.
                                    val textView: TextView = view as TextView
                                    if (index == 0){
                                        textView.setTextColor(resources.getColor(R.color.color_1F2021))
                                    }else{
                                        textView.setTextColor(resources.getColor(R.color.color_AAAAAA))
                                    }
                                    textView.text = item
                                    tab.customView = textView
                                    binding.tabLayout.addTab(tab)
                                    index += 1
                                }

                                // Added after the tabs, so the automatic selection of the first
                                // tab does not reach this listener.
                                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab) {
                                        // Tab 被选中时的处理
                                        val textView = tab.customView as? TextView
                                        textView?.setTextColor(resources.getColor(R.color.color_1F2021))
                                        // A new category starts from page 1 with paging flags
                                        // reset, and the load replaces the grid instead of
                                        // appending.
                                        pageNum = 1
                                        isLoading = false
                                        hasMoreData = true
                                        // Indexes the response captured by this closure; tab
                                        // positions match it because the tabs were added in
                                        // response order.
                                        currentTab = response.goodsCategoryAndCount[tab.position]
                                        getDateById(currentTab?.goodsClassifyId,false)
                                    }

                                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                                        // Tab 被取消选中时的处理
                                        val textView = tab?.customView as? TextView
                                        // Returns the deselected tab to grey, pairing with the
                                        // dark color set on selection.
                                        textView?.setTextColor(resources.getColor(R.color.color_AAAAAA))
                                    }

                                    // Tapping the already selected tab does not reload.
                                    override fun onTabReselected(tab: TabLayout.Tab?) {
                                        // Tab 被再次选中时的处理

                                    }
                                })
                                // Loads the first tab explicitly, because its selection happened
                                // before the listener was attached.
                                getDateById(currentTab?.goodsClassifyId,false)

                            }else{
                                // 隐藏 TabLayout
                                binding.tabLayout.visibility = View.GONE
                                binding.searchDivider.visibility = View.GONE
                                binding.recyclerView.visibility = View.GONE
                                // Shows the empty view in place of the tabs and the grid.
                                binding.emptyView.visibility = View.VISIBLE
                                // With no search key, the empty state reads as coming soon; with a
                                // key, it reads as not found.
                                if (TextUtils.isEmpty(searchKey)){
                                    binding.emptyPic.setImageResource(R.mipmap.flim_spot_claim_reward_success)
                                    binding.emptyTitle.setText(getString(R.string.coming_soon))
                                    binding.emptyContent.setText(getString(R.string.coming_soon_points))
                                }else{
                                    // 搜索未找到
                                    binding.emptyPic.setImageResource(R.mipmap.flim_spot_waybill_not_found)
                                    binding.emptyTitle.setText(getString(R.string.searching_not_found))
                                    binding.emptyContent.setText(getString(R.string.gift_not_esixt))
                                }



                            }



                        }
                    }
                }

            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        // The category request carries only the search title.
        val dataEntity: ReqGoodsTabRequest = ReqGoodsTabRequest().apply {
            this.goodsTitle = searchKey
        }
        val requestEntity = RequestDataEntity(dataEntity)
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.getGoodsCategoryAndCount(requestEntity.toString(), ProgressSubscriber(listener, requireContext()))
    }

    /**
     * Fetches the user profile and stores it on JtApplication. It looks up the level from
     * totalPoint and fills the header texts, the level artwork, the progress toward the next
     * level, the current points and the expiry tip. When no level matches, only setUser takes
     * effect.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getMemberInfo() {
        val listener = SubscriberOnNextListener<Response<*>> { responseEntity ->
            try {
                if (ResponseEntity.validateNotException(requireContext(), responseEntity) && responseEntity.body() != null
                    && !TextUtils.isEmpty((responseEntity.body() as ResponseEntity?)?.data)) {
                    responseEntity.run {
                        val response:RspUserProfile? = ResponseEntity.fromJson(responseEntity, RspUserProfile::class.java)
                        if (null != response) {
                            // Runs before the level lookup, so the stored user updates even when
                            // the level card does not.
                            JtApplication.getInstance().setUser(response)
                            // Reads the cached level table stored under pointAndLevel, using a
                            // Gson TypeToken for the list type. Each non-top branch reads the
                            // entry after the member's position in this table to get the next
                            // threshold.
                            val pointAndLevelOriginList = SharePreferenceUitls.getDataList<RspPointAndLevel>(requireContext(), "pointAndLevel", object : TypeToken<List<RspPointAndLevel?>?>() {}.type)
                            // Returns the level record for totalPoint; null skips every view
                            // update below.
                            val currentLevel = MembershipUtil.memberLevel(requireContext(), response.totalPoint)
                            if (currentLevel != null) {
                                totalPoint = response.totalPoint
                                binding.levelName.text = StringUtils.replaceAllStr(getString(R.string.you_are_membership_title), MembershipUtil.translateMember(requireActivity(), response.totalPoint))
                                binding.redeemPoints.text = StringUtils.replaceAllStr(getString(R.string.you_are_membership), MembershipUtil.translateMember(requireActivity(), response.totalPoint))
                                binding.vipLevelName.text = StringUtils.replaceAllStr(getString(R.string.member_benefits), MembershipUtil.translateMember(requireActivity(), response.totalPoint))

                                // Fills the short interest list for this level.
                                getCurrentBenefitList(currentLevel)

                                // Matches the level name case-sensitively. Any name not listed,
                                // including the lowest tier's name, falls to the else branch as
                                // level 0.
                                when (currentLevel.memberLevel) {


//        每个会员等级对应的背景如下
//        level=0为Bronze,
//        level=1为Silver,
//        level=2为Gold,
//        level=3为Platinum,
//        level=4为Diamond
//        level=5为Svip

                                    "Silver" -> {
                                        currentlevel = 1
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_silver)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_silver)
                                        binding.nextLevelImg.setImageResource(R.mipmap.flim_emblem_gold)
                                        // Reads the next level's threshold. If the member's
                                        // position is the last in the table, this throws
                                        // IndexOutOfBoundsException, which the catch absorbs,
                                        // leaving the rest of the card unfilled.
                                        val nextPoints = pointAndLevelOriginList[MembershipUtil.memberLevelListPosition(requireContext(), response.totalPoint) + 1].point

                                        // Progress is round((total − current threshold) / (next −
                                        // current threshold) × 100). For example, 1500 points with
                                        // thresholds 1000 and 3000 gives 500 / 2000 × 100 = 25.
                                        var percent =
                                            Math.round(
                                                (response.totalPoint.toDouble() - currentLevel.point.toFloat())
                                                        / (nextPoints - currentLevel.point.toFloat())
                                                        * 100
                                            ).toString()
                                        // A zero or negative percentage is shown as 1, so the bar
                                        // never appears empty.
                                        if (percent.toInt()<=0){
                                            binding.progressBar.progress = 1
                                        }else{
                                            binding.progressBar.progress = percent.toInt()
                                        }

                                        // Shows nextPoints minus totalPoint; any comma in the
                                        // formatted number is replaced by a dot. In the example
                                        // above, 1500 points remain.
                                        binding.tvLevelProgressDes.text =String.format(
                                            getString(R.string.more_points_to_level_up),
                                            StringFormatUtils.formatNumberValueToFee((nextPoints - response.totalPoint.toInt()).toFloat()).replace(",",".")
                                        )
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_0A1F2021))

                                    }

                                    "Gold" -> {
                                        currentlevel = 2
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_gold)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_gold)
                                        binding.nextLevelImg.setImageResource(R.mipmap.flim_emblem_platinum)
                                        // Uses the same next-threshold lookup and progress formula
                                        // as the Silver branch.
                                        val nextPoints = pointAndLevelOriginList[MembershipUtil.memberLevelListPosition(requireContext(), response.totalPoint) + 1].point
                                        var percent =
                                            Math.round(
                                                (response.totalPoint.toDouble() - currentLevel.point.toFloat())
                                                        / (nextPoints - currentLevel.point.toFloat())
                                                        * 100
                                            ).toString()
                                        if (percent.toInt()<=0){
                                            binding.progressBar.progress = 1
                                        }else{
                                            binding.progressBar.progress = percent.toInt()
                                        }
                                        binding.tvLevelProgressDes.text =String.format(
                                            getString(R.string.more_points_to_level_up),
                                            StringFormatUtils.formatNumberValueToFee((nextPoints - response.totalPoint.toInt()).toFloat()).replace(",",".")
                                        )
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_14FB8C00))

                                    }

                                    "Platinum" -> {
                                        currentlevel = 3
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_platinum)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_platinum)
                                        binding.nextLevelImg.setImageResource(R.mipmap.flim_emblem_diamond)
                                        // Same computation as the Silver branch, with Diamond
                                        // artwork as the next level.
                                        val nextPoints = pointAndLevelOriginList[MembershipUtil.memberLevelListPosition(requireContext(), response.totalPoint) + 1].point
                                        var percent =
                                            Math.round(
                                                (response.totalPoint.toDouble() - currentLevel.point.toFloat())
                                                        / (nextPoints - currentLevel.point.toFloat())
                                                        * 100
                                            ).toString()
                                        if (percent.toInt()<=0){
                                            binding.progressBar.progress = 1
                                        }else{
                                            binding.progressBar.progress = percent.toInt()
                                        }
                                        binding.tvLevelProgressDes.text =String.format(
                                            getString(R.string.more_points_to_level_up),
                                            StringFormatUtils.formatNumberValueToFee((nextPoints - response.totalPoint.toInt()).toFloat()).replace(",",".")
                                        )
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_1403A9F4))

                                    }

                                    "Diamond" -> {
                                        currentlevel = 4
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_diamond)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_diamond)
                                        binding.nextLevelImg.setImageResource(R.mipmap.flim_emblem_svip)

                                        // Same computation as the Silver branch, with SVIP artwork
                                        // as the next level.
                                        val nextPoints = pointAndLevelOriginList[MembershipUtil.memberLevelListPosition(requireContext(), response.totalPoint) + 1].point
                                        var percent =
                                            Math.round(
                                                (response.totalPoint.toDouble() - currentLevel.point.toFloat())
                                                        / (nextPoints - currentLevel.point.toFloat())
                                                        * 100
                                            ).toString()
                                        if (percent.toInt()<=0){
                                            binding.progressBar.progress = 1
                                        }else{
                                            binding.progressBar.progress = percent.toInt()
                                        }
                                        binding.tvLevelProgressDes.text =String.format(
                                            getString(R.string.more_points_to_level_up),
                                            StringFormatUtils.formatNumberValueToFee((nextPoints - response.totalPoint.toInt()).toFloat()).replace(",",".")
                                        )
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_149C27B0))

                                    }

                                    "SVIP" -> {
                                        // The top level has no next threshold, so the table is not
                                        // read here.
                                        currentlevel = 5
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_svip)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_svip)

                                        // Hides the next-level icons, then shows full progress
                                        // with the max-level text.
                                        binding.nextLevelImg.visibility = View.GONE
                                        binding.nextBgLevelIcon.visibility = View.GONE

                                        binding.tvLevelProgressDes.text = getString(R.string.max_level)
                                        binding.progressBar.progress = 100
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_14E60000))

                                    }

                                    else -> {
                                        currentlevel = 0
                                        binding.levelImg.setBackgroundResource(R.mipmap.bg_membership_bronze)

                                        binding.currentLevelImg.setImageResource(R.mipmap.flim_emblem_bronze)
                                        binding.nextLevelImg.setImageResource(R.mipmap.flim_emblem_silver)
                                        // Lowest tier and any unknown name: the same progress
                                        // computation, with Silver as the next level.
                                        val nextPoints = pointAndLevelOriginList[MembershipUtil.memberLevelListPosition(requireContext(), response.totalPoint) + 1].point
                                        var percent =
                                            Math.round(
                                                (response.totalPoint.toDouble() - currentLevel.point.toFloat())
                                                        / (nextPoints - currentLevel.point.toFloat())
                                                        * 100
                                            ).toString()

                                        if (percent.toInt()<=0){
                                            binding.progressBar.progress = 1
                                        }else{
                                            binding.progressBar.progress = percent.toInt()
                                        }

                                        binding.tvLevelProgressDes.text =String.format(
                                            getString(R.string.more_points_to_level_up),
                                            StringFormatUtils.formatNumberValueToFee((nextPoints - response.totalPoint.toInt()).toFloat()).replace(",",".")
                                        )
                                        binding.rightsCard.setCardBackgroundColor(requireActivity().getColor(R.color.color_1AFB8C00))

                                    }
                                }
                                // Both labels show the spendable currentPoint, formatted with
                                // commas replaced by dots; level progress uses totalPoint instead.
                                binding.coinValue.text = StringFormatUtils.formatNumberValueToFee(response.currentPoint.toFloat()).replace(",",".")
                                binding.coinValueTitle.text = StringFormatUtils.formatNumberValueToFee(response.currentPoint.toFloat()).replace(",",".")
                                // This value is later passed to goods detail and the coin history
                                // address.
                                userPoint = response.currentPoint

                                // The expiry tip appears only when both the points and the time
                                // are non-null and non-empty.
                                if (response.expirePoints != null && response.expirePoints != "" && response.expireTime != null && response.expireTime != ""){
                                    binding.coinTips.visibility = View.VISIBLE
                                    binding.coinTipsValue.visibility = View.VISIBLE
                                    // Fills the format string with the expiring points first, then
                                    // the expiry time.
                                    binding.coinTipsValue.text = String.format(getString(R.string.points_out_of_date),response.expirePoints,response.expireTime)

                                }else{
                                    binding.coinTips.visibility = View.GONE
                                    binding.coinTipsValue.visibility = View.GONE
                                }

                            }

                        }
                    }
                }

            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        val dataEntity = RequestDataEntity()
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.getUserPorfile(dataEntity.toString(), ProgressSubscriber(listener, requireContext()))
    }


    /**
     * Detaches the floating view from the host activity, starts the stay timer and reports entry
     * to BuriedPoint.
     */
    override fun onResume() {
        super.onResume()
        FloatingView.get().detach(requireActivity())
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Membership", "01000015", "")

    }

    override fun onStop() {
        super.onStop()
        // Measures from the last enterTime, whether onResume or setUserVisibleHint set it.
        stayDuration = System.currentTimeMillis() - enterTime
        BuriedPoint.onEventOut("Membership", "01000015", "",(stayDuration/1000).toString())
    }

    /**
     * Pager-style visibility hint: becoming visible restarts the timer and reports entry; becoming
     * hidden reports the stay in whole seconds. It also detaches the floating view in both cases.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("hgz1_, 会员页 setUserVisibleHint：$isVisibleToUser")
        FloatingView.get().detach(requireActivity())

        if (isVisibleToUser) { // 显示
            enterTime = System.currentTimeMillis()
            BuriedPoint.onEventIn("Membership", "01000015", "")
        } else { // 隐藏
            stayDuration = System.currentTimeMillis() - enterTime
            BuriedPoint.onEventOut("Membership", "01000015", "",(stayDuration/1000).toString())
        }
    }

    /**
     * 广播接收者
     */
    inner class ReceiveBroadCast : BroadcastReceiver() {
        /**
         * An inner class so that it can reach the fragment's binding. A broadcast whose goRedeem
         * flag is true scrolls the page to the search area.
         */
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Throws NullPointerException when the intent has no extras; the catch below
                // absorbs it, so such broadcasts are ignored.
                val extraBundle = Objects.requireNonNull(intent.extras)
                // getBoolean defaults to false, so only an explicit true triggers the scroll.
                if(extraBundle.getBoolean("goRedeem")){
                    binding.scrollView.scrollToChild(binding.llSearchTop)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
