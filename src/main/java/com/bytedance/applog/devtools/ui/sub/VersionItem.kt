/*
 * Inflates one row for an A/B test version, showing its id, name and hit status, a radio button to
 * select it, and its config as a JSON tree or as plain text. The button starts checked only for a
 * hit version. Checking it reports the version id through the optional listener. setEditable can
 * later lock or unlock the button without rebuilding the row.
 */
package com.bytedance.applog.devtools.ui.sub

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import com.bytedance.applog.devtools.AbTestVersion
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.jsonviewer.JsonViewer
import org.json.JSONObject

class VersionItem(
    context: Context,
    abVersion: AbTestVersion,
    editable: Boolean,
    versionChangeListener: AbVersionChangeListener?
) : FrameLayout(context) {

    private val selectBtn: RadioButton

    init {
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // findViewById calls below resolve its children.
        inflate(context, R.layout.applog_devtools_sub_ab_test_version_item, this)

        val nameView: TextView = findViewById(R.id.name)
        val configView: TextView = findViewById(R.id.config)
        val jsonViewer: JsonViewer = findViewById(R.id.json_config)
        selectBtn = findViewById(R.id.select_btn)

        // Label is "[id] name", with a hit marker placed after the id only for a hit version; for
        // example, id 7 that is not hit reads "[7] name".
        nameView.text = "[${abVersion.id}]${if (abVersion.isHit) " [进组]" else ""} ${abVersion.name}"
        nameView.setTextColor(if (abVersion.isHit) getDefaultHitColor() else getDefaultNoHitColor())
        // The checked state is set before the listener is attached, so this initial check never
        // calls onChange.
        selectBtn.isChecked = abVersion.isHit
        selectBtn.isEnabled  = editable
        // Only a change to checked is reported; unchecking the button calls nothing.
        selectBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                versionChangeListener?.onChange(abVersion.id)
            }
        }
        val config = abVersion.config
        // Only a JSONObject goes to the tree viewer; any other config is shown via toString, and a
        // null config shows as empty text.
        if (config is JSONObject) {
            jsonViewer.visibility = View.VISIBLE
            configView.visibility = View.GONE
            jsonViewer.setJson(config)
        } else {
            jsonViewer.visibility = View.GONE
            configView.visibility = View.VISIBLE
            configView.text = config?.toString() ?: ""
        }
    }

    fun setEditable(e: Boolean) {
        selectBtn.isEnabled = e
    }
}
