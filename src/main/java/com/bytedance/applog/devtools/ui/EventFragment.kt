/*
 * Builds the event log screen: it inflates a layout, wires the search box, the history chips, the
 * filter drop-downs, the sort, clear and pull buttons, and a RecyclerView fed by the shared view
 * model's filteredEvents. initLayout fixes the setup order. initSearch runs first because it
 * assigns keyword, which the scope menu listener and the list observer both read. initList fills
 * the counter views before it registers the observer that writes them. Filter menus and the clear
 * action change the shared view model, and the list observer then refreshes both the adapter and
 * the four counters.
 */
package com.bytedance.applog.devtools.ui

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.EventAdapterObserver
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventStatus
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.SearchHistoryClickListener
import com.bytedance.applog.devtools.SearchHistoryManager
import com.bytedance.applog.devtools.SearchMode
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.IconTextView
import com.bytedance.applog.devtools.ui.component.MoreBtn
import com.bytedance.applog.devtools.ui.component.NavItemView
import com.bytedance.applog.devtools.ui.component.SmallRoundText
import com.bytedance.applog.devtools.ui.component.SortBtn
import com.bytedance.applog.devtools.ui.component.SortDirection
import com.bytedance.applog.devtools.ActionThrottler

/**
 * A FrameLayout built with an AttributeSet, so it can be declared in XML; all setup runs in init.
 */
internal class EventFragment(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Clicking only opens a confirm dialog; events are cleared only if the user confirms, through
     * ClearConfirmAction.
     */
    class ClearButtonListener : View.OnClickListener {
        override fun onClick(view: View?) {
            DialogView.showConfirmDialog(
                "确认清空列表？",
                "确认后事件将清空",
                "清空",
                "取消",
                ClearConfirmAction
            )
        }

        companion object {
            /**
             * One shared instance, attached to the clear icon in initButtons.
             */
            val clearListener = ClearButtonListener()
        }

        private object ClearConfirmAction : View.OnClickListener {
            override fun onClick(view: View?) {
                EventLogViewModel.getSharedViewModel().events.clear()
                // Called after the clear, so the filter pass sees the emptied event list rather
                // than the old one.
                EventLogViewModel.getSharedViewModel().applyFilters()
            }
        }
    }

    lateinit var content: RecyclerView

    /**
     * Assigned in initSearch; it must be set before initSpinners and initList run, since their
     * callbacks read it.
     */
    lateinit var keyword: EditText

    private lateinit var eventTotalNum: IconTextView

    private lateinit var eventSuccessNum: IconTextView

    private lateinit var eventWarningNum: IconTextView

    private lateinit var eventInDbNum: IconTextView

    private lateinit var historyLayout: LinearLayout

    fun setNavBtn(navBtn: NavItemView) {
    }

    init {
        // Inflates the layout and wires every view before any LiveData observer can fire.
        this.initLayout()
        // observeForever is never removed, so each app id switch adds another event meta observer on
        // that session; switching back to an id already seen registers a second one.
        AppSession.currentAppIdLiveData.observeForever { newAppId ->
            val session = AppSession.getOrCreate(newAppId)
            session.eventMetaListLiveData.observeForever(
                EventAdapterObserver<Any>(
                    this@EventFragment
                )
            )
        }
    }

    private fun initHistory() {
        this.historyLayout = this.findViewById(R.id.history_container)
        this.historyLayout.visibility = View.GONE

        // Each emission removes every chip, then adds one chip per keyword in list order, so
        // duplicates in the list give duplicate chips.
        SearchHistoryManager.searchHistoryLiveData.observeForever { list ->
            historyLayout.removeAllViews()
            if (list.isNotEmpty()) {
                historyLayout.visibility = View.VISIBLE
                list.forEach { keyword ->
                    val tag = SmallRoundText(context, keyword)
                    // Each chip's listener gets its keyword and this fragment, so a tap can act on
                    // the search box.
                    tag.setOnClickListener(SearchHistoryClickListener(keyword, this@EventFragment))
                    historyLayout.addView(tag)
                }
            }
        }
    }

    private fun initList() {
        this.initStatistics()
        this.content = this.findViewById(R.id.content)
        val adapter = EventRxAdaptor()
        // The same adapter instance is captured by the observer below, which feeds it every
        // filtered list.
        this.content.adapter = adapter

        this.content.layoutManager = LinearLayoutManager(this.context)

        // set observer for filter result events
        EventLogViewModel.getSharedViewModel().filteredEvents.observeForever { list ->
            var successEventCount = 0
            var warningCount = 0
            // An event with UPLOADED progress counts only as a success. Any other status ordered
            // at or after DB_SAVED counts as in-db. The paramCount check is separate, so one event
            // can add to two counters. For example, [UPLOADED with paramCount 2, DB_SAVED with
            // paramCount 0] gives total 2, success 1, db 1, warning 1.
            var dbCount = 0
            list.forEach { event ->
                val status = event.progress
                if (status == EventStatus.UPLOADED) {
                    successEventCount++
                } else if (status >= EventStatus.DB_SAVED) {
                    dbCount++
                }
                if (event.paramCount > 0) {
                    warningCount++
                }
            }
            // The search box is passed along with the list, so the adapter receives the current
            // keyword view on each update.
            adapter.setEvents(keyword, list)
            eventTotalNum.num = list.size
            eventSuccessNum.num = successEventCount
            eventWarningNum.num = warningCount
            eventInDbNum.num = dbCount
        }
    }

    private fun initSearch() {
        // One throttler with a 350 ms window, shared by the text watcher for every keystroke.
        val throttler = ActionThrottler(350L)

        // 清空关键词按钮
        val clearButton = this.findViewById<RelativeLayout>(R.id.btn_clear_keyword)
        clearButton.visibility = View.GONE
        // setText fires the text watcher like typed input does, so clearing also goes through the
        // normal search path.
        clearButton.setOnClickListener { keyword.setText("") }

        // 搜索图标
        val searchIcon = this.findViewById<ImageView>(R.id.icon_search)
        searchIcon.visibility = View.VISIBLE
        keyword = this.findViewById(R.id.keyword)

        // 关键词输入框，真正的搜索监听器
        keyword.addTextChangedListener(SearchTextWatcher(clearButton, searchIcon, throttler))

        // 初始化历史记录
        this.initHistory()

        val moreBtn = this.findViewById<MoreBtn>(R.id.more_btn)
        val panel = this.findViewById<LinearLayout>(R.id.filter_more_panel)
        moreBtn.setListener(MoreToggleListener(panel))
    }

    private fun initSpinners() {
        // 搜索模式切换：模糊搜索 / 事件名搜索
        this.findViewById<DevToolsDropMenu>(R.id.search_scope).apply {
            this.setItems(searchScopeMap.keys.toList())
            this.setOnMenuItemSelectListener { itemName ->
                val mode = searchScopeMap[itemName] ?: SearchMode.ALL
                EventLogViewModel.getSharedViewModel().searchMode = mode
                EventLogViewModel.getSharedViewModel().applyFilters()

                // This repeats the lookup instead of using mode. A missing label therefore sets
                // mode ALL but shows the generic hint from the else branch.
                this@EventFragment.keyword.hint = when (searchScopeMap[itemName]) {
                    SearchMode.ALL -> {
                        "模糊搜索，支持搜索参数"
                    }
                    SearchMode.NAME -> {
                        "事件名过滤，支持正则表达式"
                    }
                    else -> {
                        "请输入关键字"
                    }
                }
            }
        }

        // 事件类型筛选
        this.findViewById<DevToolsDropMenu>(R.id.type).apply {
            this.setItems(searchTypeMap.keys.toList())
            this.setOnMenuItemSelectListener(TypeSelectListener)
            // The type menu is also tied to the view model's sessionIds, through TypeMenuObserver.
            EventLogViewModel.getSharedViewModel().sessionIds.observeForever(
                TypeMenuObserver(this)
            )
        }

        // 排序按钮
        this.findViewById<SortBtn>(R.id.sort).apply {
            // The initial DESC direction is set before the listener is attached.
            this.sort(SortDirection.DESC)
            this.setListener(SortChangeListener())
        }

        // 本地状态：全部上报状态 / 已创建( COLLECTED ) / 已采集( ACCEPTED ) / 已缓存( DB_SAVED ) / 上报成功( UPLOADED ) / 上报失败( UPLOAD_FAILED )
        this.findViewById<DevToolsDropMenu>(R.id.filter_local_status).apply {
            this.setItems(searchLocalStatusMap.keys.toList())
            this.setOnMenuItemSelectListener(LocalStatusSelectListener)
        }

        // 远端录入状态：全部录入状态 / 已禁用 / 正常上报 / 未验收 / 已删除
        this.findViewById<DevToolsDropMenu>(R.id.filter_remote_status).apply {
            this.setItems(searchRemoteStatusMap.keys.toList())
            this.setOnMenuItemSelectListener(RemoteStatusSelectListener)
        }
    }

    private fun initButtons() {
        this.findViewById<ImageView>(R.id.clear)
            .setOnClickListener(EventFragment.ClearButtonListener.clearListener)

        this.findViewById<ImageView>(R.id.pull).apply {
            this.setOnClickListener(PullRefreshListener(this@EventFragment))
            this.setOnLongClickListener {
                // A long press only shows a toast. Returning true consumes the event, so the click
                // listener does not also run the pull.
                Toast.makeText(this@EventFragment.context, "重新获取元数据配置信息", Toast.LENGTH_SHORT).show()
                return@setOnLongClickListener true
            }
        }
    }

    private fun initLayout() {
        // Passing this as the root attaches the inflated views, so the findViewById calls that
        // follow can find them.
        inflate(this.context, R.layout.applog_devtools_fragment_event, this)
        val body = this.findViewById(R.id.body) as LinearLayout
        val transition = body.layoutTransition
        // Relies on the body LinearLayout having a LayoutTransition from the layout XML. CHANGING
        // also animates size changes of the body, not only added or removed children.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        this.initSearch()
        this.initButtons()
        this.initSpinners()
        this.initList()
    }

    private fun initStatistics() {
        eventTotalNum = this.findViewById(R.id.event_total_num)
        eventSuccessNum = this.findViewById(R.id.event_success_num)
        eventInDbNum = this.findViewById(R.id.event_db_num)
        eventWarningNum = this.findViewById(R.id.event_warning_num)
    }

    companion object {

        /**
         * The keys become the menu labels; mutableMapOf keeps insertion order, so the menus list
         * the items in the order written here.
         */
        val searchScopeMap = mutableMapOf<String, SearchMode>(
            "模糊搜索" to SearchMode.ALL,
            "事件名搜索" to SearchMode.NAME,
        )

        /**
         * The empty string is the value for the all-types entry. The launch-or-exit entry joins
         * two type names with a pipe.
         */
        val searchTypeMap : MutableMap<String, String> = mutableMapOf<String, String>(
            "全部类型" to "",
            "自定义事件" to "EVENT_V3_0",
            "预置事件" to "EVENT_V3_1",
            "全埋点事件" to "EVENT_V3_2",
            "应用启动" to "LAUNCH",
            "应用退出" to "TERMINATE",
            "应用启动|退出" to "LAUNCH|TERMINATE",
            "用户属性" to "PROFILE",
            "内部监控" to "TRACE",
        )

        val searchLocalStatusMap = mutableMapOf<String, Int>(
            "全部上报状态" to -1,
            "已创建" to 0, // EventStatus.COLLECTED
            "已采集" to 1, // EventStatus.ACCEPTED
            "已缓存" to 2, // EventStatus.DB_SAVED
            "上报成功" to 4, // EventStatus.UPLOADED
            "上报失败" to 5, // EventStatus.UPLOAD_FAILED
        )

        val searchRemoteStatusMap = mutableMapOf<String, Int>(
            "全部录入状态" to -1,
            "已禁用" to 0,
            "正常上报" to 1,
            "未验收" to 2,
            "已删除" to 4,
        )
    }
}
