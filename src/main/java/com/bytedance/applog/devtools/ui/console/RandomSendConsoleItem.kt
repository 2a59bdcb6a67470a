/*
 * Sends an event with a random name and a timestamp in seconds, sometimes with a large extra
 * parameter.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import org.json.JSONObject
import kotlin.random.Random

class RandomSendConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_send_event, "发送随机事件"
) {

    private var keyName: String? = null

    override fun onClick(view: View) {
        // Gives 1..99998, so names such as "random_e_120".
        val random = Random.nextInt(1, 99999)
        keyName = "random_e_${random}"

        val params = JSONObject().apply {
            put("time", System.currentTimeMillis()/1000)
            // True for multiples of ten, about one click in ten. Appending 0 through 10240
            // produces a string of 40095 characters.
            if (random % 10 == 0) {
                // 10%概率填充大数据
                val bigParams = StringBuilder()
                (0..10*1024).forEach { i ->
                    bigParams.append(i)
                }
                put("big_params", bigParams)
            }
        }

        AppLogManager.getInstance(AppSession.currentAppId.getValue())?.onEventV3(keyName!!, params)
        Toast.makeText(view.context, "已采集随机埋点：$keyName", Toast.LENGTH_SHORT).show()
        tip = keyName!!
    }
}
