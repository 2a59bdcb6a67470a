/*
 * Fills the network detail dialog layout for one record. onBind looks up each section container
 * and then appends one TextView per value through addTextView. A POST body is truncated, and
 * tapping it opens the full JSON dialog. Response bodies and both header maps are listed. The
 * error section is revealed only when the record is flagged as an error and has a non-empty
 * message. Every added TextView copies its content to the clipboard on long press.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.RequestMethod
import com.bytedance.applog.devtools.ui.component.DialogBindView
import com.bytedance.applog.devtools.ui.component.DialogView

class NetworkDetailPanel(val network: NetworkRecord):DialogBindView(R.layout.applog_devtools_dialog_network_detail) {

    override fun onBind(dialog: DialogView, v: View) {
        val lError = v.findViewById<LinearLayout>(R.id.l_error)
        val lUrl = v.findViewById<LinearLayout>(R.id.l_req_url)
        val lReqHeaders = v.findViewById<LinearLayout>(R.id.l_req_headers)
        val lReqBody = v.findViewById<LinearLayout>(R.id.l_req_body)
        val btnReqBody = v.findViewById<View>(R.id.btn_req_body_json)
        val lResHeaders = v.findViewById<LinearLayout>(R.id.l_res_headers)
        val lResBody = v.findViewById<LinearLayout>(R.id.l_res_body)
        val btnResBody = v.findViewById<View>(R.id.btn_res_body_json)

        //详细信息
        addTextView(lUrl, network.url)
        // Only POST requests show a request body; other methods get a placeholder, and the JSON
        // button is hidden.
        if (network.method == RequestMethod.POST) {
            var reqInfo = network.body
            if (reqInfo == null) {
                addTextView(lReqBody, "无请求内容，或加密开关未关闭")
                btnReqBody.visibility = View.GONE
            } else {
                val strBody = reqInfo.toString()
                //超过1024位则只展示前1024位，由用户手动点击后展示全部
                if(strBody.length > 1024) {
                    // For example, a 3000-character body displays its first 1024 characters plus a
                    // hint, while the long-press copy text stays the full 3000-character string.
                    val strBodyShow = strBody.substring(0, 1024) + "...\n\n点击查看全部"
                    addTextView(lReqBody, strBodyShow, strBody).setOnClickListener(View.OnClickListener {
                        DialogView.showJsonDialog(network.body)
                    })
                }else{
                    addTextView(lReqBody, strBody)
                }
                btnReqBody.setOnClickListener {
                    DialogView.showJsonDialog(network.body)
                }
            }
        } else {
            addTextView(lReqBody, "--")
            btnReqBody.visibility = View.GONE
        }
        val strBody = network.responseBody?.toString() ?: "--"
        addTextView(lResBody, strBody)

        if (network.responseBody != null) {
            btnResBody.setOnClickListener {
                DialogView.showJsonDialog(network.responseBody!!)
            }
        } else {
            btnResBody.visibility = View.GONE
        }
        // A null header object counts as length 0, so it shows "--". Each key is printed as "key:
        // value", with a missing value shown as empty text.
        if (network.requestHeaders?.length() ?: 0 > 0) {
            network.requestHeaders?.keys()?.forEach {
                addTextView(lReqHeaders, "$it: ${network.requestHeaders?.optString(it, "")}")
            }
        } else {
            addTextView(lReqHeaders, "--")
        }
        if (network.responseHeaders?.length() ?: 0 > 0) {
            network.responseHeaders?.keys()?.forEach {
                addTextView(lResHeaders, "$it: ${network.responseHeaders?.optString(it, "")}")
            }
        } else {
            addTextView(lResHeaders, "--")
        }
        if (network.isError) {
            // The error container keeps the layout's visibility unless a non-empty message exists.
            // The copied text is the bare message, without the heading.
            if (network.errorMessage?.length ?: 0 > 0) {
                lError.visibility = View.VISIBLE
                val msg = "[ERROR MESSAGE]\n\n${network.errorMessage}"
                addTextView(lError, msg, network.errorMessage ?: "", "#F53F3F")
            }
        }
    }

    /**
     * Appends a full-width, wrap-height TextView with a 4 px bottom margin. A long press copies
     * copyText when it is given and the displayed text otherwise. The view is returned so callers
     * can attach a click listener.
     */
    private fun addTextView(l: LinearLayout, text: String, copyText: String? = null,color:String="#333333"): TextView {
        val tv = TextView(l.context)
        tv.setTextColor(Color.parseColor(color))
        tv.textSize = 14f
        tv.text = text
        tv.layoutParams = ViewGroup.MarginLayoutParams(-1, -2).apply {
            bottomMargin = 4
        }
        tv.setOnLongClickListener {
            DevToolsUtils.copyToClipboard(tv.context, copyText ?: text,  "内容已复制")
            true
        }
        l.addView(tv)
        return tv
    }
}
