/*
 * Requests an AB test config pull when clicked. The tip is cleared first, then set to "success",
 * "timeout" or "throttled" by whichever callback fires, each with a toast.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.IPullAbTestConfigCallback
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import org.json.JSONObject

class RefreshAbConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_ab_config_refresh, "刷新实验配置"
) {

    override fun onClick(view: View) {
        tip = ""
        // The callbacks capture view, so their toasts use the clicked view's context.
        AppLogManager.getInstance(AppSession.currentAppId.getValue())?.pullAbTestConfigs(5000, object : IPullAbTestConfigCallback {
            override fun onRemoteConfig(config: JSONObject?) {
                tip = "success"
                Toast.makeText(view.context, "拉取成功~", Toast.LENGTH_SHORT).show()
            }

            override fun onTimeoutError() {
                tip = "timeout"
                Toast.makeText(view.context, "超时了~", Toast.LENGTH_SHORT).show()
            }

            override fun onThrottle(interval: Long) {
                tip = "throttled"
                Toast.makeText(view.context, "被限流了~", Toast.LENGTH_SHORT).show()
            }
        })
        // This toast is shown right after the request is made, before any callback result.
        Toast.makeText(view.context, "正在拉取，请稍后", Toast.LENGTH_SHORT).show()
    }

    /**
     * The empty override does not call super, so no base first-bind work runs for this item.
     */
    override fun onFirstBind() {}
}
