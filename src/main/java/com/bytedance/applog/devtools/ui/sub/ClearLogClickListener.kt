/*
 * Clicking the clear icon clears nothing directly; it opens a confirm dialog whose confirm button
 * runs ClearConfirmListener.instance.
 */
package com.bytedance.applog.devtools.ui.sub

import android.view.View
import com.bytedance.applog.devtools.ui.component.DialogView

class ClearLogClickListener : View.OnClickListener{
    companion object {
        val instance = ClearLogClickListener()
    }
    override fun onClick(view: View?) {
        DialogView.showConfirmDialog("确认清空列表？", "确认后日志将清空", "清空", "取消", ClearConfirmListener.instance)
    }
}
