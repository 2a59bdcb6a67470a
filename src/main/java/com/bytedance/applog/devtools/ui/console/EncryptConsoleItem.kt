/*
 * Console item that toggles encryptAndCompress on the current app's AppLogManager and shows the
 * state as its tip. After the first bind, each app id change reloads the tip from that app's
 * manager.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R

class EncryptConsoleItem :
    ConsoleItem(R.drawable.applog_devtools_console_item_icon_encrypt, "切换加密开关") {

    private val appIdChangeObserver = Observer<String> {
        this.setSwitch(
            AppLogManager.getInstance(it)?.encryptAndCompress == true
        )
    }

    override fun onClick(view: View) {
        // A flag that is not true, whether false or with no manager at all, makes open true. The
        // ?. skips the write when there is no manager, but setSwitch still runs.
        val open = AppLogManager.getInstance(AppSession.currentAppId.value)?.encryptAndCompress != true
        AppLogManager.getInstance(AppSession.currentAppId.value)?.encryptAndCompress = open
        setSwitch(open)
    }

    override fun onFirstBind() {
        super.onFirstBind()
        AppSession.currentAppId.observeForever(appIdChangeObserver)
    }

    private fun setSwitch(value: Boolean) {
        tip = if (value) "开启" else "关闭"
    }

}
