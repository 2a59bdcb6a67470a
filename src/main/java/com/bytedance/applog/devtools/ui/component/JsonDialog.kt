/*
 * Dialog content binder that fills the inflated JSON layout with the given object and makes its
 * close button hide the dialog. onBind only acts when the inflated root is a JsonView.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View
import com.bytedance.applog.devtools.R
import org.json.JSONObject

internal class JsonDialog(private val json: JSONObject) : DialogBindView(R.layout.applog_devtools_jsonview) {
    override fun onBind(dialog: DialogView, view: View) {
        if (view is JsonView) {
            view.setJson(json)
            view.setCloseOnClickListener(DismissOnClickListener(dialog))
        }
    }

    private class DismissOnClickListener(private val dialog: DialogView) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.hide()
        }
    }
}
