/*
 * When a network row is tapped, opens a bottom dialog with that record's detail panel and then
 * logs a devtools_click_net event. The event carries the record's ids, URL, headers, sizes, status
 * code, timing and state.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.ui.component.DialogView
import org.json.JSONObject

class ItemClickListener(val record: NetworkRecord): View.OnClickListener {

    override fun onClick(view: View?) {
        DialogView.showBottomDialog(NetworkDetailPanel(record))
        AppLogHelper.trackEvent("devtools_click_net", JSONObject().apply {
            put("appId", record.appId)
            put("nid", record.nid)
            put("url", record.url)
            put("requestHeader", record.requestHeaders)
            put("requestDataSize", record.requestDataSize)
            put("responseStatus", record.statusCode)
            put("responseHeader", record.responseHeaders)
            // The response size is the length of the body's string form, not a byte count; a
            // missing body counts as 0.
            put("responseDataSize", record.responseBody?.toString()?.length ?: 0)
            put("startTime", record.startTime)
            put("endTime", record.endTime)
            put("status", record.state.toString())
        })
    }

}
