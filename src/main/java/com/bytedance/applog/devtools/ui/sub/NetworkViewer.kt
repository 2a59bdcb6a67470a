/*
 * Shows captured network records in a dialog list and lets the user narrow them by keyword,
 * endpoint path, request method and sort direction. Each filter control writes its value into the
 * NetworkLogStore singleton and then calls updateLiveData. The list changes only through
 * networksLiveData, whose observer hands each emitted list to the adapter. The observer is
 * registered in onCreate and removed in onDestroy, so those two calls must stay paired. Clearing
 * asks for confirmation first, and only the confirm listener empties the store.
 */
package com.bytedance.applog.devtools.ui.sub

import android.animation.LayoutTransition
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.NetworkLogStore
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.RequestMethod
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.MoreBtn
import com.bytedance.applog.devtools.ui.component.MoreButtonListener
import com.bytedance.applog.devtools.ui.component.SortBtn
import com.bytedance.applog.devtools.ui.component.SortBtnListener
import com.bytedance.applog.devtools.ui.component.SortDirection
import org.json.JSONObject

class NetworkViewer : BaseDialogView(R.layout.applog_devtools_fragment_network, "网络抓包") {
    companion object {
        /**
         * Menu labels mapped to path filters. mutableMapOf keeps insertion order, so keys.toList()
         * in initSpinners lists the labels in the order written here, and the first entry becomes
         * the first choice.
         */
        val typeMap = mutableMapOf(
            "接口不限" to "",
            "上报事件接口" to "/service/2/app_log/",
            "服务配置接口" to "/service/2/log_settings/",
            "设备注册接口" to "/service/2/device_register/",
            "APP激活接口" to "/service/2/app_alert_check/",
            "AB实验接口" to "/service/2/abtest_config/",
            "深度链接接口" to "/service/2/alink_data",
            "延迟深度链接接口" to "/service/2/attribution_data",
            "用户属性接口" to "/service/2/profile/",
        )

        /**
         * Labels for the method menu, kept in the same order as typeMap, with the first entry
         * mapping to RequestMethod.ALL.
         */
        val methodMap = mutableMapOf(
            "方式不限" to RequestMethod.ALL,
            "POST" to RequestMethod.POST,
            "GET" to RequestMethod.GET,
        )
    }

    /**
     * A single object is shared by every viewer instance; it writes only to the store singleton
     * and holds no view state.
     */
    object TypeFilterListener : (String) -> Unit {
        override fun invoke(p1: String) {
            val store = NetworkLogStore.getInstance()
            // A label missing from typeMap falls back to the same value as the first entry, so the
            // previous path filter is not left in place.
            store.pathFilter = typeMap[p1] ?: ""
            // Setting the field alone does not refresh the list; updateLiveData applies the
            // filters again and emits through networksLiveData.
            store.updateLiveData()
        }
    }

    object MethodFilterListener : (String) -> Unit {
        override fun invoke(p1: String) {
            val store = NetworkLogStore.getInstance()
            // An unknown label resets the method filter to ALL instead of keeping the old one.
            store.methodFilter = methodMap[p1] ?: RequestMethod.ALL
            store.updateLiveData()
        }
    }

    object ClearButtonListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Nothing is deleted here; only ClearConfirmListener, run when the confirm button is
            // pressed, empties the store.
            DialogView.showConfirmDialog("确认清空列表？", "确认后网络请求将清空", "清空", "取消", ClearConfirmListener)
        }

        object ClearConfirmListener : View.OnClickListener {
            override fun onClick(p0: View?) {
                val store = NetworkLogStore.getInstance()
                // Empties the backing list and posts it so observers receive the empty list. It
                // then runs the filters again, so the filtered output is also rebuilt from the
                // empty source.
                store.networks.clear()
                store.networksLiveData.postValue(store.networks)
                store.updateLiveData()
            }
        }
    }

    private val adaptor = NetworkRxAdaptor()

    lateinit var content: RecyclerView
    lateinit var keyword: EditText

    override fun onCreate(view: View) {
        // CHANGING transitions animate the body when a child's size or visibility changes, such as
        // the more-filters panel toggled in initSearch.
        view.findViewById<LinearLayout>(R.id.body).layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        initSearch(view)
        initClear(view)
        initSpinners(view)
        initList(view)
        
        // observeForever ignores lifecycle, so the store keeps this observer, and through it the
        // adapter, until onDestroy removes it.
        NetworkLogStore.getInstance().networksLiveData.observeForever(networkObserver)
    }

    override fun onDestroy() {
        NetworkLogStore.getInstance().networksLiveData.removeObserver(networkObserver)
    }

    private fun initClear(view: View) {
        view.findViewById<ImageView>(R.id.clear).setOnClickListener(ClearButtonListener)
    }

    private fun initSpinners(view: View) {
        view.findViewById<DevToolsDropMenu>(R.id.type).apply {
            setItems(typeMap.keys.toList())
            setOnMenuItemSelectListener(TypeFilterListener)
        }

        view.findViewById<DevToolsDropMenu>(R.id.method).apply {
            setItems(methodMap.keys.toList())
            setOnMenuItemSelectListener(MethodFilterListener)
        }

        view.findViewById<SortBtn>(R.id.sort).apply {
            // The starting direction is set before the listener is attached, so this call cannot
            // reach the store through onSort.
            sort(SortDirection.DESC)
            setListener(object : SortBtnListener {
                override fun onSort(direction: SortDirection) {
                    val store = NetworkLogStore.getInstance()
                    store.sortDirection = direction
                    store.updateLiveData()
                }
            })
        }
    }


    object SearchActionListener : TextView.OnEditorActionListener {
        /**
         * Returning true consumes every editor action, such as the keyboard's search or done key.
         * No extra step is needed, because afterTextChanged already filters on each edit.
         */
        override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
            return true
        }
    }

    private fun initSearch(view: View) {
        keyword = view.findViewById(R.id.keyword)
        keyword.setOnEditorActionListener(SearchActionListener)
        keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs after every edit, so the filter follows each keystroke; typing five characters
            // gives five store updates.
            override fun afterTextChanged(p0: Editable?) {
                val s = p0.toString()
                val store = NetworkLogStore.getInstance()
                store.keywordFilter = s
                store.updateLiveData()
                // Only non-empty text is tracked, so clearing the field updates the filter without
                // sending an event, while each non-empty edit sends one.
                if (s.isNotEmpty()) {
                    AppLogHelper.tracker.trackEvent("devtools_search_net", JSONObject().apply {
                        put("key", s)
                    })
                }
            }
        })

        val moreBtn = view.findViewById<MoreBtn>(R.id.more_btn)

        val panel = view.findViewById<LinearLayout>(R.id.filter_more_panel)

        // Expanding shows the extra filter panel; collapsing removes it from layout with GONE,
        // which triggers the body's CHANGING animation.
        moreBtn.setListener(object : MoreButtonListener {
            override fun onExpanded() {
                panel.visibility = View.VISIBLE
            }

            override fun onCollapsed() {
                panel.visibility = View.GONE
            }

        })
    }

    private fun initList(view: View) {
        // The adapter is the field created with the viewer, so it already exists when
        // observeForever first delivers data.
        content = view.findViewById<RecyclerView>(R.id.content).apply {
            adapter = this@NetworkViewer.adaptor
            layoutManager = LinearLayoutManager(view.context)
        }
    }

    /**
     * Each emission replaces the adapter's whole data set with the list as filtered by the store.
     * The observer is created at construction, before onCreate registers it.
     */
    private val networkObserver = Observer<List<NetworkRecord>> { adaptor.setData(it) }
}
