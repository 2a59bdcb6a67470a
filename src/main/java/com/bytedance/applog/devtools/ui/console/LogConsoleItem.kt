/*
 * Shows debug logs and tracks log errors for this console item. On first bind it attaches the
 * click listener and starts observing the log store's live data. Each new list is wrapped in a
 * LogErrorUpdater and submitted to throttle.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.DevToolsLogStore
import com.bytedance.applog.devtools.LogErrorUpdater
import com.bytedance.applog.devtools.R
import com.bytedance.applog.log.LogInfo
import com.bytedance.applog.devtools.ui.sub.LogViewer

class LogConsoleItem : ClickConsoleItem(
    R.drawable.applog_devtools_console_item_icon_debug_log, "调试日志"
) {

    override fun onFirstBind() {
        setOnClickListener(ShowViewerListener())

        // observeForever is not tied to a lifecycle, so the observer stays attached. It also
        // implements LogItemCallback, which is how it is passed to LogErrorUpdater.
        DevToolsLogStore.instanceHolder.get().logsLiveData.observeForever(object : Observer<List<LogInfo>>, LogItemCallback {
            override val consoleItem get() = this@LogConsoleItem

            override fun onChanged(list: List<LogInfo>) {
                throttle.submit(LogErrorUpdater(this, list))
            }
        })
    }

    private inner class ShowViewerListener : View.OnClickListener {

        override fun onClick(v: View) {
            // The viewer receives the item's current hasError() result when it opens.
            LogViewer(hasError()).show()
        }
    }
}
