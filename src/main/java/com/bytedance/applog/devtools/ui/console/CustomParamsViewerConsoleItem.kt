/*
 * Console item whose tip shows how many custom header parameters exist and whose click shows them
 * in a JSON dialog. After the first bind it follows the current app id, and each change moves
 * headerObserver onto that app session's network live data.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.DialogView
import org.json.JSONObject

class CustomParamsViewerConsoleItem :
    ConsoleItem(R.drawable.applog_devtools_console_item_icon_header_custom_view, "查看公参") {

    /**
     * Null headers or a missing "custom" object give 0; {"custom":{"a":1,"b":2}} gives 2, shown as
     * "2参数".
     */
    private fun getCount(headers: JSONObject?): Int {
        val custom = headers?.optJSONObject("custom")
        return custom?.length() ?: 0
    }

    private val headerObserver = Observer<JSONObject> {
        tip = "${getCount(it)}参数"
    }
    private var observedAppId: String? = null
    private val appIdChangeObserver = Observer<String> {
        // Each app id change moves the observer from the previous session's live data to that
        // session's, so earlier sessions no longer update the tip.
        observedAppId?.let { id -> AppSession.getOrCreate(id).networkLiveData.removeObserver(headerObserver) }
        observedAppId = it
        AppSession.getOrCreate(it).networkLiveData.observeForever(headerObserver)
    }

    /**
     * Reads the header from AppLogManager at click time rather than from live data; a missing
     * manager or header does nothing and shows no toast.
     */
    override fun onClick(view: View) {
        val header =
            AppLogManager.getInstance(AppSession.currentAppId.value)?.header
        if (header != null) {
            val custom = header.optJSONObject("custom")
            if (custom != null) {
                DialogView.showJsonDialog(custom)
            } else {
                Toast.makeText(view.context, "无任何自定义公参", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFirstBind() {
        super.onFirstBind()
        // Registered forever and never removed in this class, so the tip keeps following app id
        // changes after the first bind.
        AppSession.currentAppId.observeForever(appIdChangeObserver)
    }
}
