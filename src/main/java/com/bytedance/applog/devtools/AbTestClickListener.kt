/*
 * Handles a tap on an AB-test history keyword by putting it in the search field with the cursor
 * after it and focus on the field. It then re-filters the experiments for the current app and logs
 * the tap as a tracked event.
 */
package com.bytedance.applog.devtools

import android.view.View
import com.bytedance.applog.devtools.ui.sub.AbTest
import org.json.JSONObject

/**
 * AB测试历史关键字点击监听器
 * 处理点击时的输入框填充和实验列表搜索联动
 */
class AbTestClickListener(val keyword: String, val owner: AbTest.HistoryAdapter) : View.OnClickListener{
    override fun onClick(v: View?) {
        owner.abTest.keyword.setText(keyword)
        owner.abTest.keyword.setSelection(keyword.length) // Set cursor to end
        owner.abTest.keyword.requestFocus()

        // Also trigger search
        val appId = AppSession.currentAppId.value
        // When no app is selected, filtering is skipped, but the field is still filled and the tap
        // is still tracked.
        if (appId != null) {
            val viewModel = ExperimentViewModel.provider.getInstance(appId)
            viewModel.searchKeyword = keyword
            viewModel.filterExperiments()
        }

        val tracker = AppLogHelper.tracker
        val event = JSONObject()
        event.put("key", keyword)
        tracker.track("click_abtest_history", event)
    }

}
