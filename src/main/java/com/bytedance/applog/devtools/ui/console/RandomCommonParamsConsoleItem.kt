/*
 * Adds a header parameter with a random prefixed key and a fixed value.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import kotlin.random.Random

class RandomCommonParamsConsoleItem :
    ConsoleItem(R.drawable.applog_devtools_console_item_icon_header_random, "添加随机公参") {

    override fun onClick(view: View) {
        // nextInt excludes the upper bound, so the suffix is 1..9998, for example "devrandom_42".
        // The shared prefix lets the remove item find these keys.
        val key = randomCommonParamsKeyPrefix + Random.nextInt(1, 9999)
        AppLogManager.getInstance(AppSession.currentAppId.getValue())
            ?.setHeaderInfo(key, "applog_devtools")
        Toast.makeText(view.context, "已添加公参：$key", Toast.LENGTH_SHORT).show()
    }
}
