/*
 * Opens a JSON dialog for the given object on click, and does nothing when the object is null.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.ui.component.DialogView
import org.json.JSONObject

class JsonDetailListener(private val json: JSONObject?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (json != null) {
            DialogView.showJsonDialog(json)
        }
    }
}
