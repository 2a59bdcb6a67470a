/*
 * Removes every custom header key that starts with the random prefix and reports how many were
 * removed.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R

class RemoveRandomCommonParamsConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_header_remove, "移除随机公参"
) {

    override fun onClick(view: View) {
        val header = AppLogManager.getInstance(AppSession.currentAppId.getValue())
            ?.header
        var removeCount = 0
        // If there is no SDK instance or no "custom" object, nothing is removed and the count
        // stays 0.
        header?.optJSONObject("custom")?.keys()?.forEach {
            // For example, "devrandom_42" is removed, while other custom keys are left alone.
            if (it.startsWith(randomCommonParamsKeyPrefix)) {
                AppLogManager.getInstance(AppSession.currentAppId.getValue())?.removeHeaderInfo(it)
                removeCount++
            }
        }
        Toast.makeText(view.context, "已移除${removeCount}个公参~", Toast.LENGTH_SHORT).show()
    }
}
