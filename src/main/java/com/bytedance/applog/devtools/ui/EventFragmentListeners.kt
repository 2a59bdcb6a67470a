/*
 * Listeners for the event log screen. One toggles the filter panel, one drives the search box and
 * pushes the keyword into the shared EventLogViewModel through a throttler, and one starts a
 * background metadata fetch for the current app. They act on the views and fragment passed to
 * their constructors and reach shared state through AppSession and EventLogViewModel.
 */
package com.bytedance.applog.devtools.ui

import android.app.ProgressDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.bytedance.applog.devtools.ActionThrottler
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.ui.component.MoreButtonListener
import kotlin.concurrent.thread

/**
 * Shows the filter panel while the more button is expanded.
 */
internal class MoreToggleListener(private val panel: LinearLayout) : MoreButtonListener {
    override fun onExpanded() {
        panel.visibility = View.VISIBLE
    }

    override fun onCollapsed() {
        panel.visibility = View.GONE
    }
}

/**
 * Shows the clear button while there is a keyword, and applies the keyword once typing pauses.
 */
internal class SearchTextWatcher(
    private val clearButton: RelativeLayout,
    private val searchIcon: ImageView,
    private val throttler: ActionThrottler
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as an empty keyword, so clearing the box shows the search icon
        // again and eventually sets an empty keyword.
        val keyword = s?.toString() ?: ""
        clearButton.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
        searchIcon.visibility = if (keyword.isEmpty()) View.VISIBLE else View.GONE
        // Each change hands ActionThrottler a new action carrying the keyword captured at this
        // point.
        throttler.postDelayed {
            EventLogViewModel.getSharedViewModel().setSearchKeyword(keyword)
        }
    }
}

/**
 * Fetches the event metadata of the current app again, with a progress dialog meanwhile.
 */
internal class PullRefreshListener(@JvmField val fragment: EventFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val appId = AppSession.currentAppId.value
        if (appId.isNullOrEmpty()) {
            Toast.makeText(v.context, "暂无应用", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = ProgressDialog.show(v.context, null, "正在获取元数据...")
        // The fetch runs on a new thread rather than the main thread. The task receives the
        // dialog, and nothing in this listener dismisses it.
        thread(block = PullRefreshTask(appId, dialog, this))
    }
}
