/*
 * Console action that signs the current user out of the AppLog instance for the active app id and
 * reports the result in a short toast.
 */
package com.bytedance.applog.devtools.ui.console

import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R

class SignOutConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_user_sign_out,
    "用户退出登录"
) {
    override fun onClick(view: View) {
        val inst = AppLogManager.getInstance(AppSession.currentAppId.value)
        val uid = inst?.userUniqueID
        // A null instance or an empty uid means nobody is signed in, so it only shows a toast and
        // stops.
        if (TextUtils.isEmpty(uid)) {
            Toast.makeText(view.context, "无登录用户~", Toast.LENGTH_SHORT).show()
            return
        }
        AppLogManager.getInstance(AppSession.currentAppId.value)?.setUserUniqueID(null)
        Toast.makeText(view.context, "用户已退出：$uid", Toast.LENGTH_SHORT).show()
        tip = ""
    }
}
