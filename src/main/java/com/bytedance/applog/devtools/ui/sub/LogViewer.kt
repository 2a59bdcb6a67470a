/*
 * Builds the debug log dialog and keeps it in step with the shared store from
 * DevToolsLogStore.holder.get(). onCreate wires the search box, the clear and share buttons, the
 * module and level menus, the sort button and the list, then subscribes the list adaptor to the
 * store's logLiveData; onDestroy unsubscribes. Every filter control writes one field on the store
 * and calls refresh. The adaptor receives lists only through logObserver. The hasError flag opens
 * the viewer with the ERROR level preselected and the extra filter panel shown.
 */
package com.bytedance.applog.devtools.ui.sub

import android.animation.LayoutTransition
import android.content.Intent
import android.os.StrictMode
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.DevToolsLogStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenu
import com.bytedance.applog.devtools.ui.component.MoreBtn
import com.bytedance.applog.devtools.ui.component.MoreButtonListener
import com.bytedance.applog.devtools.ui.component.SortBtn
import com.bytedance.applog.devtools.ui.component.SortBtnListener
import com.bytedance.applog.devtools.ui.component.SortDirection
import com.bytedance.applog.log.LogInfo
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter

/**
 * hasError defaults to false; when true, initSearch shows the filter panel and initSpinners
 * preselects ERROR.
 */
class LogViewer(
    private val hasError: Boolean = false
): BaseDialogView(R.layout.applog_devtools_fragment_log, "调试日志") {
    /**
     * Set in initSearch and initList during onCreate; reading either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyword: EditText
    lateinit var content: RecyclerView

    companion object {
        // Display name -> module type id; -1 means no filter
        val moduleMap: MutableMap<String, Int> = LinkedHashMap()
        // Display name -> log level id; -1 means no filter
        val levelMap: MutableMap<String, Int> = LinkedHashMap()
        /**
         * Both maps are LinkedHashMaps, so the drop menus list labels in insertion order. The
         * no-filter entry comes first, and the module entry with id 0 comes last.
         */
        init {
            moduleMap["模块不限"] = -1
            moduleMap["设备注册"] = 1
            moduleMap["AB实验"] = 2
            moduleMap["ALink"] = 3
            moduleMap["埋点"] = 4
            moduleMap["数据库"] = 5
            moduleMap["埋点验证"] = 6
            moduleMap["视图曝光"] = 7
            moduleMap["内部监控"] = 8
            moduleMap["用户属性"] = 9
            moduleMap["圈选"] = 10
            moduleMap["网络请求"] = 11
            moduleMap["其他"] = 0

            levelMap["Level不限"] = -1
            levelMap["VERBOSE"] = 0
            levelMap["DEBUG"] = 1
            levelMap["INFO"] = 2
            levelMap["WARNING"] = 3
            levelMap["ERROR"] = 4
            levelMap["ASSERT"] = 5
        }
    }

    /**
     * Fills both drop menus from the map keys; ModuleFilterListener and LevelFilterListener turn
     * the selected label back into an id, and an unknown label becomes -1.
     */
    private fun initSpinners(view: View) {
        view.findViewById<DevToolsDropMenu>(R.id.module).run {
            setItems(moduleMap.keys.toList())
            setOnMenuItemSelectListener(ModuleFilterListener.instance)
        }
        view.findViewById<DevToolsDropMenu>(R.id.level).run {
            setItems(levelMap.keys.toList())
            setOnMenuItemSelectListener(LevelFilterListener.instance)
        }
        view.findViewById<SortBtn>(R.id.sort).run {
            // Called before setListener, so this initial DESC is not passed to the store through
            // the listener below.
            sort(SortDirection.DESC)
            setListener(object : SortBtnListener {
                override fun onSort(direction: SortDirection) {
                    val store = DevToolsLogStore.holder.get()
                    store.sortDirection = direction
                    store.refresh()
                }
            })
        }
        // Writes the store filter as well as the menu selection, so opening with hasError filters
        // to level id 4 at once.
        if (hasError) {
            view.findViewById<DevToolsDropMenu>(R.id.level).setSelectedItem("ERROR")
            val store = DevToolsLogStore.holder.get()
            store.levelFilter = levelMap["ERROR"] ?: -1
            store.refresh()
        }
    }

    /**
     * Created once with the dialog and attached to the list in initList.
     */
    private val adaptor = LogRxAdaptor()
    /**
     * Each list emitted by logLiveData replaces the adaptor's logs.
     */
    private val logObserver = Observer<List<LogInfo>> { logs -> adaptor.setLogs(logs) }

    override fun onCreate(view: View) {
        initLayout(view)
        // observeForever ignores lifecycle, so the observer stays registered until onDestroy
        // removes it; the same logObserver instance must be passed to both calls.
        DevToolsLogStore.holder.get().logLiveData.observeForever(logObserver)
    }

    override fun onDestroy() {
        DevToolsLogStore.holder.get().logLiveData.removeObserver(logObserver)
    }

    private fun initClear(view: View) {
        view.findViewById<ImageView>(R.id.clear)
            .setOnClickListener(ClearLogClickListener.instance)
    }

    private fun initLayout(view: View) {
        // Animates the body when the filter panel is shown or hidden; this throws if the layout
        // gives body no LayoutTransition.
        view.findViewById<LinearLayout>(R.id.body).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        initSearch(view)
        initClear(view)
        initShare(view)
        initSpinners(view)
        initList(view)
    }

    private fun initList(view: View) {
        content = view.findViewById(R.id.content)
        content.adapter = adaptor
        content.layoutManager = LinearLayoutManager(view.context)
    }

    private fun initSearch(view: View) {
        keyword = view.findViewById(R.id.keyword)
        keyword.setOnEditorActionListener(SearchEditorActionListener.instance)
        keyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit: the full text, including an empty string after clearing, becomes
            // the store keyword before refresh.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    val filterStr = toString()
                    val store = DevToolsLogStore.holder.get()
                    store.keyword = filterStr
                    store.refresh()
                    // Only non-empty text is tracked, so typing "abc" sends three events with keys
                    // "a", "ab" and "abc".
                    if (filterStr.isNotEmpty()) {
                        val extra = JSONObject()
                        extra.put("key", filterStr)
                        AppLogHelper.tracker.track("devtools_search_log", extra)
                    }
                }
            }
        })
        val btn = view.findViewById<MoreBtn>(R.id.more_btn)
        val panel = view.findViewById<LinearLayout>(R.id.filter_more_panel)
        // Starts expanded when hasError, matching the ERROR preselection made in initSpinners.
        if (hasError) {
            panel.visibility = View.VISIBLE
        }
        btn.setListener(object :MoreButtonListener {
            override fun onCollapsed() {
                panel.visibility = View.GONE
            }
            override fun onExpanded() {
                panel.visibility = View.VISIBLE
            }
        })
    }

    private fun initShare(view: View) {
        view.findViewById<ImageView>(R.id.share).setOnClickListener {
            // Each click rewrites filesDir/applog_devtools/log.txt from scratch, because
            // FileOutputStream truncates the file.
            val dir = File(view.context.filesDir, "applog_devtools")
            if (!dir.exists()) dir.mkdirs()
            val log = File(dir.path, "log.txt")
            try {
                val fos = FileOutputStream(log)
                val writer = PrintWriter(fos)
                for (logInfo in DevToolsLogStore.holder.get().logs) {
                    var lineStr = logInfo.toString()
                    // A throwable's stack trace is appended on a new line unless the entry's
                    // toString already contains "stacktrace:".
                    logInfo.throwable?.let {
                        if (!lineStr.contains("stacktrace:")) {
                            lineStr = "$lineStr\nstacktrace: ${DevToolsUtils.stackTraceToString(it)}"
                        }
                    }
                    writer.println(lineStr)
                }
                // Closing flushes the PrintWriter; the share below reads the file, so this must
                // come first.
                writer.close()

                val builder = StrictMode.VmPolicy.Builder()
                StrictMode.setVmPolicy(builder.build())
                builder.detectFileUriExposure()
                val shareIntent = Intent(Intent.ACTION_SEND)
                // NEW_TASK lets startActivity work when view.context is not an Activity; the read
                // grant lets the receiving app open the content URI.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // getUriForFile uses the package name as the authority; if no FileProvider is
                // declared with it, the call throws and the catch below only prints the trace.
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(view.context, view.context.packageName, log)
                )
                shareIntent.type = "*/*"
                val chooser = Intent.createChooser(shareIntent, "分享")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view.context.startActivity(chooser)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // Tracked after the try, so the event is sent even when writing or sharing failed;
            // size is the store's log count at click time.
            val extra = JSONObject()
            extra.put("size", DevToolsLogStore.holder.get().logs.size)
            AppLogHelper.tracker.track("devtools_share_log", extra)
        }
    }

}
