/*
 * Copies the fixed log text to the clipboard on click, using the context held by DialogView, which
 * must still be set.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.ui.component.DialogView

class CopyLogListener(private val text: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        DevToolsUtils.copyToClipboard(DialogView.context!!.get()!!, text, "日志已复制")
    }
}
