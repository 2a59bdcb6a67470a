/*
 * Panel wrapping a JsonViewer, with an operations bar holding expand/collapse, copy and close
 * buttons. The constructor inflates and binds the children and wires the toggle and copy handlers.
 * Callers then pass content through setJson, and can set a close listener, a background and
 * padding. Lite mode hides the bar and its buttons and makes the content wrap its height, for
 * showing JSON inline.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.jsonviewer.JsonViewer
import org.json.JSONArray
import org.json.JSONObject

internal class JsonView : FrameLayout {

    private lateinit var closeBtn: View
    private lateinit var opBar: View
    private lateinit var jsonBody: View
    private lateinit var jsonContent: JsonViewer
    private lateinit var collapseBtn: View
    private lateinit var copyBtn: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.applog_devtools_json, this)
        opBar = findViewById(R.id.op_bar)
        jsonBody = findViewById(R.id.jsonBody)
        jsonContent = findViewById(R.id.json_content)
        collapseBtn = findViewById(R.id.expand_collapse_btn)
        closeBtn = findViewById(R.id.close_btn)
        copyBtn = findViewById(R.id.copy_btn)

        // The viewer's current state is read on each click, so the icon always shows what the next
        // click will do; after expanding it shows the collapse icon.
        collapseBtn.setOnClickListener {
            if (jsonContent.isCollapse()) {
                jsonContent.expandJson()
                findViewById<ImageView>(R.id.expand_collapse_btn_icon).setImageResource(R.drawable.applog_devtools_icon_collapse)
            } else {
                jsonContent.collapseJson()
                findViewById<ImageView>(R.id.expand_collapse_btn_icon).setImageResource(R.drawable.applog_devtools_icon_expand)
            }
        }

        copyBtn.setOnClickListener {
            // Only object or array roots are copied to the clipboard; any other value makes the
            // click do nothing.
            val json: Any = jsonContent.getOriginJson()
            if (json is JSONObject || json is JSONArray) {
                DevToolsUtils.copyToClipboard(it.context, json.toString(), "内容已复制")
            }
        }
    }

    fun setCloseOnClickListener(listener: OnClickListener) {
        closeBtn.setOnClickListener(listener)
    }

    fun setJson(json: Any) {
        // Plain rendering with every control left visible.
        setJson(json, false, false)
    }

    fun setJson(json: Any, isEvent: Boolean, lite: Boolean) {
        // Event rendering needs both the flag and a JSONObject; an event flag with a JSONArray
        // falls back to generic rendering.
        if (isEvent && json is JSONObject) {
            jsonContent.setEventJson(json)
        } else {
            jsonContent.setJson(json)
        }

        // Lite mode only hides controls; a later call with lite false does not show them again.
        if (lite) {
            opBar.visibility = View.GONE
            collapseBtn.visibility = View.GONE
            closeBtn.visibility = View.GONE
            copyBtn.visibility = View.GONE
            jsonContent.setStartPadding(0)
            jsonContent.setWrapHeight(true)
        }
    }

    fun setJsonBackground(resId: Int) {
        jsonBody.setBackgroundResource(resId)
    }

    fun setPaddingVertical(padding: Int) {
        jsonBody.setPadding(0, padding, 0, padding)
    }
}
