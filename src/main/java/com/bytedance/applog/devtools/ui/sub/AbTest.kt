/*
 * Shows a dialog that lists, filters and searches the experiments of the current app id. onCreate
 * wires the list, filter menu, search box and history chips, then observes
 * AppSession.currentAppId. Each app id change resets that app's ExperimentViewModel filters, may
 * start a background fetch, and moves the list and loading observers from the previous app's
 * LiveData to the new one. experimentsData chooses between the list and an empty placeholder, and
 * loadingState shows a loading placeholder. onDestroy detaches the observers registered with
 * observeForever.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.devtools.AbListFetcher
import com.bytedance.applog.devtools.AccountKeyStore
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.AbTestClickListener
import com.bytedance.applog.devtools.ExperimentItem
import com.bytedance.applog.devtools.ExperimentScope
import com.bytedance.applog.devtools.ExperimentViewModel
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.SearchHistory
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu
import com.bytedance.applog.devtools.ui.component.PlaceholderView
import com.bytedance.applog.devtools.ui.component.SmallRoundText

import kotlin.concurrent.thread

import org.json.JSONObject

class AbTest(): BaseDialogView(layoutId = R.layout.applog_devtools_sub_ab_test, title = "实验分流") {
    /**
     * Assigned in initSearch. appIdChangeObserver calls setText on it, so it must exist before
     * currentAppId is observed.
     */
    lateinit var keyword: EditText
    private lateinit var list: RecyclerView
    private lateinit var history: LinearLayout
    /**
     * A click records the view in the item's own app view model, then opens a detail dialog for
     * that item.
     */
    private val adaptor = AbRxAdaptor(object : OnItemClicked {
        override fun onClick(abInfo: ExperimentItem) {
            ExperimentViewModel.getInstance(abInfo.appId).viewExperiment(abInfo.index, abInfo.experimentName)
            //跳转详情
            val dialog = AbTestDetail(abInfo)
            dialog.show()
        }
    })
    private lateinit var placeholder: PlaceholderView


    /**
     * Gives the chip click listener, which receives the history observer as this, a way to reach
     * the owning dialog.
     */
    interface HistoryAdapter {
        val abTest: AbTest
    }

    private fun initHistory(view: View) {
        history = view.findViewById(R.id.history_container)
        history.visibility  =View.GONE

        // This observer is removed in onDestroy. It rebuilds every chip on each change.
        val observer = object : Observer<List<String>>, HistoryAdapter {
            override val abTest get() = this@AbTest

            // An empty list clears the chips and returns early without changing the container's
            // visibility.
            override fun onChanged(t: List<String>) {
                history.removeAllViews()
                if (t.isEmpty()){
                    return
                }
                history.visibility = View.VISIBLE
                t.forEach {
                    val v = SmallRoundText(view.context, text = it)
                    v.setOnClickListener(AbTestClickListener(it, this))
                    history.addView(v)
                }

            }

        }
        // Kept so onDestroy can remove this exact observer instance.
        historyObserver = observer
        SearchHistory.historyLiveData.observeForever(observer)
    }

    private var historyObserver: Observer<List<String>>? = null

    private fun initList(view: View) {
        list.adapter = adaptor
        list.layoutManager = LinearLayoutManager(view.context)
        val menu = view.findViewById<DevToolsDropMenu>(R.id.filter_type)
        // The menu shows each scope's label. FilterSelectAction maps the chosen label back to its
        // ExperimentScope.
        menu.setItems(ExperimentScope.values().map {
            it.label
        })
        menu.setOnMenuItemSelectListener(FilterSelectAction)
    }


    /**
     * Order matters: observeForever delivers the current app id at once, and that callback uses
     * keyword, list and placeholder. All of them must already be initialised.
     */
    override fun onCreate(view: View) {
        placeholder = view.findViewById(R.id.placeholder)
        list = view.findViewById(R.id.list)
        initList(view)
        initSearch(view)
        initHistory(view)
        AppSession.currentAppId.observeForever(appIdChangeObserver)
    }

    override fun onDestroy() {
        val appId = AppSession.currentAppId.value
        if (appId != null) {
            // Looks up the list LiveData through the app id current at destroy time. This matches
            // attachedAppId unless a null id has arrived since.
            ExperimentViewModel.getInstance(appId).experimentsData.removeObserver(
                abListObserver
            )
        }
        AppSession.currentAppId.removeObserver(appIdChangeObserver)
        historyObserver?.let { SearchHistory.historyLiveData.removeObserver(it) }
    }

    private fun initSearch(view: View) {
        keyword = view.findViewById(R.id.keyword)
        // Returning true consumes every editor action. Searching happens on text change, not on
        // submit.
        keyword.setOnEditorActionListener(EditorActionConsumer)
        keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Every edit sets the keyword and refilters, including an emptied box, but only
            // non-empty keywords are tracked.
            override fun afterTextChanged(s: Editable?) {
                if (null == s) return
                val k = s.toString()
                val appId = AppSession.currentAppId.value
                if (appId != null) {
                    ExperimentViewModel.getInstance(appId).apply {
                        searchKeyword = k
                        filterExperiments()
                    }

                }
                if (k.isNotEmpty()) {

                    val json = JSONObject()
                    json.put("key", k)
                    AppLogHelper.tracker.trackEvent("devtools_search_abconfig", json)

                }
            }
        })
    }

    /**
     * The placeholder and the list are shown alternately. Each of these three methods sets both
     * views.
     */
    private fun showLoading() {
        placeholder.visibility = View.VISIBLE
        placeholder.showLoading("加载中...")
        list.visibility = View.GONE
    }

    private fun showList() {

        list.visibility = View.VISIBLE
        placeholder.visibility = View.GONE

    }

    private fun showEmpty() {
        placeholder.visibility = View.VISIBLE
        // The message depends on whether a key is stored for the current app id, which may be
        // null.
        if (!AccountKeyStore.allKeys.containsKey(
                AppSession.currentAppId.value
            )
        ) {
            placeholder.showText("获取实验列表前请先设置AK&SK", Color.parseColor("#F53F3F"))
        } else {
            placeholder.showText("未获取到任何实验~")
        }


        list.visibility = View.GONE

    }

    private object EditorActionConsumer : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return true
        }
    }

    private object FilterSelectAction : (String) -> Unit {
        override fun invoke(item: String) {
            // With no app id, or a label that matches no scope, the selection is ignored.
            val appId = AppSession.currentAppId.value ?: return
            val scopeItem = ExperimentScope.values().firstOrNull {
                it.label == item
            } ?: return
            ExperimentViewModel.getInstance(appId).apply {
                scope = scopeItem
                filterExperiments()
            }

        }
    }

    /**
     * An empty result shows the placeholder and leaves the adapter's previous data in place but
     * hidden.
     */
    private val abListObserver = object : Observer<List<ExperimentItem>> {
        override fun onChanged(t: List<ExperimentItem>) {
            if (t.isEmpty()) {
                showEmpty()
                return
            }
            showList()
            adaptor.setAbList(t)

        }

    }

    private val loadingObserver = object : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            // Only true acts. The placeholder is replaced once abListObserver delivers a list.
            if (t) {
                showLoading()
            }
        }

    }

    private val appIdChangeObserver = object : Observer<String?> {
        // Records whose view model currently holds abListObserver and loadingObserver, so a later
        // switch can detach them.
        private var attachedAppId: String? = null
        override fun onChanged(newAppId: String?) {
            // A null id is ignored, so the previous app's observers stay attached.
            if (newAppId == null) return
            val viewModel = ExperimentViewModel.getInstance(newAppId).apply {
                // Switching apps clears the search keyword and scope for the new app.
                searchKeyword = ""
                scope = ExperimentScope.ALL
                filterExperiments()
            }
            // A fetch starts on a new thread only when nothing is loaded yet and a key is stored
            // for this app.
            if (viewModel.experiments.isEmpty() && AccountKeyStore.allKeys.containsKey(viewModel.appId)) {
                thread {
                    AbListFetcher(viewModel).invoke()
                }
            }

            // This fires afterTextChanged, which sets the keyword to empty and refilters again
            // without tracking.
            keyword.setText("")
            // Renders existing data at once. observeForever below also delivers the current value,
            // so the list may be bound twice.
            viewModel.experimentsData.value?.let {
                abListObserver.onChanged(it)
            }

            // These observers are attached each time the app id changes. The old app's data is
            // detached here first.
            attachedAppId?.let {
                ExperimentViewModel.getInstance(it).experimentsData.removeObserver(abListObserver)
                ExperimentViewModel.getInstance(it).loadingState.removeObserver(loadingObserver)
            }
            attachedAppId = newAppId
            // Registered only after the old app's observers are removed, so one observer is never
            // attached to two apps.
            viewModel.experimentsData.observeForever(abListObserver)
            viewModel.loadingState.observeForever(loadingObserver)
        }
    }

}

/**
 * Grey used by AbRxAdaptor for the name, point and status text of ended experiments.
 */
val itemEndColor = Color.parseColor("#A0A0A0")

/**
 * Name colour that AbRxAdaptor sets again on every bind.
 */
val itemDefaultNameColor = Color.parseColor("#1D2129")
