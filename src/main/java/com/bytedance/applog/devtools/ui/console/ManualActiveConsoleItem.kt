/*
 * Triggers the SDK's manual activation and shows its result in a toast.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R

class ManualActiveConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_active, "手动激活"
) {

    override fun onClick(view: View) {
        // Null when no SDK instance exists for the current app id, so the toast then shows "null".
        val isActive = AppLogManager.getInstance(AppSession.currentAppId.getValue())?.manualActivate()
        Toast.makeText(view.context, "已触发手动激活：$isActive", Toast.LENGTH_SHORT).show()
    }
}
