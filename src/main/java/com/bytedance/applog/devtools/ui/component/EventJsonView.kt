/*
 * Shows one recorded event as a JSON tree and summarizes how its name and params compare with the
 * event rules for an app. The inflated layout supplies the tree viewer, the count badges and the
 * buttons, and the click handlers are wired once in init. setEvent must be called before the copy
 * button does anything, because it stores the record that the copy handler reads. The close action
 * is supplied from outside through setCloseOnClickListener.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.EventRuleManager
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.jsonviewer.JsonViewer
import org.json.JSONObject

class EventJsonView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    private var event : EventRecord? = null
    private val jsonContent : JsonViewer
    private val warningEventTotalView : IconTextView
    private val paramsTotalView : IconTextView
    private val warningParamsTotalView : IconTextView
    private val newParamsTotalView : IconTextView
    private val lostParamsTotalView : IconTextView
    private val closeBtn: View
    private val collapseBtn: View
    private val copyBtn: View
    private val jsonBody: View

    init {
        inflate(context, R.layout.applog_devtools_event_json, this)

        jsonBody = findViewById(R.id.jsonBody)
        jsonContent = findViewById(R.id.json_content)
        paramsTotalView = findViewById(R.id.params_total)
        warningParamsTotalView = findViewById(R.id.warn_params_total)
        newParamsTotalView = findViewById(R.id.new_params_total)
        lostParamsTotalView = findViewById(R.id.lost_params_total)
        warningEventTotalView = findViewById(R.id.event_warning_total)
        collapseBtn = findViewById(R.id.expand_collapse_btn)
        closeBtn = findViewById(R.id.close_btn)
        collapseBtn.setOnClickListener {
            // The tap is a toggle driven by the viewer's own isCollapse state. The icon is
            // switched to show the action the next tap will perform.
            if (jsonContent.isCollapse) {
                jsonContent.expandJson()
                findViewById<ImageView>(R.id.expand_collapse_btn_icon).setImageResource(R.drawable.applog_devtools_icon_collapse)
            } else {
                jsonContent.collapseJson()
                findViewById<ImageView>(R.id.expand_collapse_btn_icon).setImageResource(R.drawable.applog_devtools_icon_expand)
            }
        }
        copyBtn = findViewById(R.id.copy_btn)
        copyBtn.setOnClickListener {
            // The property is copied to a local so it can be smart-cast after the null check.
            // Until setEvent runs, a tap copies nothing.
            var event = event
            if (event != null) {
                DevToolsUtils.copyToClipboard(it.context, event.jsonText, "内容已复制")
            }
        }
    }

    fun setEvent(appId: String, event: EventRecord) {
        this.event = event
        jsonContent.setEventJson(event.payload);

        val ruleManager = EventRuleManager.getInstance(appId)

        val eventName = event.eventName
        // The event warning badge can only show 1, because the name check returns a single tips
        // value and not a count.
        val eventTips = ruleManager.checkEventName(eventName);
        if (!eventTips.isNullOrEmpty()) {
            warningEventTotalView.setNum(1);
        } else {
            warningEventTotalView.visibility = View.GONE
        }

        // This is a mutable copy of the keys the rules expect. The payload keys are removed from
        // it below, so whatever remains counts as lost.
        val expectedValues = ruleManager.getPropertyKeys(eventName).toMutableList()

        // A payload without a params object is treated as empty. The loop is skipped and every
        // expected key counts as lost.
        val payloadParams = event.payload.optJSONObject("params") ?: JSONObject()
        var paramsTotal = 0
        var newParams = 0
        var warnParams = 0
        val its = payloadParams.keys()
        while (its.hasNext()) {
            val key = its.next()
            // Each key is removed only once. For example, with expected [a, b, c] and params {a,
            // d}, removing d does nothing, leaving lost = 2 (b and c) and paramsTotal = 2.
            expectedValues.remove(key)
            val result = ruleManager.checkPropertyValue(eventName, key, payloadParams.opt(key))
            paramsTotal++
            // this result marks a property that is not yet in the event design
            if ("T:新增属性" == result) {
                newParams++
            } else if (!result.isNullOrEmpty()) {
                warnParams++
            }
        }
        val lostParams = expectedValues.size

        if (paramsTotal > 0) {
            paramsTotalView.setNum(paramsTotal)
        }
        if (newParams > 0) {
            newParamsTotalView.setNum(newParams)
        } else {
            newParamsTotalView.hide()
        }
        if (warnParams > 0) {
            warningParamsTotalView.setNum(warnParams)
        } else {
            warningParamsTotalView.hide()
        }
        if (lostParams > 0) {
            lostParamsTotalView.setNum(lostParams)
        } else {
            lostParamsTotalView.hide()
        }
    }

    fun setCloseOnClickListener(onClickListener: OnClickListener) {
        closeBtn.setOnClickListener(onClickListener)
    }

    /**
     * This pads only the JSON body, and only horizontally. The view's own padding is left alone.
     */
    fun setPadding(padding: Int) {
        jsonBody.setPadding(padding, 0, padding, 0)
    }
}
