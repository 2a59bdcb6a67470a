/*
 * Builds the fixed list of settings rows from current configuration values and hands it once to
 * SettingsRxAdaptor, which renders it. Each row is built with its present value. Menu rows also
 * get the choices the user may pick. Rows appear in the order listed here. Nothing is registered,
 * so onDestroy has nothing to release.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView

class Settings : BaseDialogView(R.layout.applog_devtools_settings, "DevTools设置") {
    private val adaptor = SettingsRxAdaptor()

    override fun onCreate(view: View) {
        view.findViewById<RecyclerView>(R.id.list).apply {
            adapter = adaptor
            layoutManager = LinearLayoutManager(view.context)
        }
        val list: MutableList<SettingsItem> = mutableListOf()
        // The devtools switch starts on only when the current app id is non-null and non-empty.
        // The floating event list switch starts on only when its config value equals 1.
        list.addAll(listOf(
            EnableDevToolsSwitchItem(AppSession.currentAppId.value.isNullOrEmpty().not()),
            DevToolsConfig.cacheEventMaxNum.let { max ->
                val label = if (max == Int.MAX_VALUE) "不限" else max.toString()
                // Int.MAX_VALUE is shown with the same label as the first menu choice; any other
                // limit shows its number, so 2000 gives "2000".
                CacheEventMaxItem(label, listOf("不限", "5000", "2000", "1000", "500", "200"))
            },
            DevToolsConfig.cacheLogMaxNum.let { max ->
                val label = if (max == Int.MAX_VALUE) "不限" else max.toString()
                // Uses the same label rule with a shorter choice list. A configured value that is
                // not among the choices is still shown as its number.
                CacheLogMaxItem(label, listOf("不限", "1000", "500", "200", "50"))
            },
            DevToolsConfig.cacheRequestMaxNum.let { max ->
                val label = if (max == Int.MAX_VALUE) "不限" else max.toString()
                // The request limit uses the same label rule, with choices down to 10.
                CacheRequestMaxItem(label, listOf("不限", "300", "200", "100", "50", "20", "10"))
            },
            FloatShowSwitchItem(AppLogDevTools.isFloatingButtonVisible()),

            FloatShowEventListSwitchItem(DevToolsConfig.floatingEventListVisible == 1),
            FloatShowEventListCountItem(
                DevToolsConfig.floatingEventListSize,
                listOf("5", "10", "15", 20.toString())
            ),

            IgnoreTraceEventSwitchItem(PreferenceStore.getBool("ignore_trace_event_switch", false)),

            IgnoreBav2bPageEventSwitchItem(PreferenceStore.getBool("ignore_bav_event_switch", false)),

            FloatShowBgAlphaItem(DevToolsConfig.floatingEventBgAlpha)
        ))
        // setItems copies the list and rebinds every row, so this single call fills the screen.
        adaptor.setItems(list)
    }

    override fun onDestroy() {

    }
}
