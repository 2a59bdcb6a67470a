/*
 * Calls the SDK flush when clicked, then blocks further flushes for ten seconds. The timer counts
 * down in the tip, and onFinish clears both the tip and isCounting.
 */
package com.bytedance.applog.devtools.ui.console

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R

class FlushConsoleItem : ConsoleItem(R.drawable.applog_devtools_console_item_icon_flush, "Flush埋点") {
    private var isCounting = false

    private val tenCounter = object : CountDownTimer(10_000, 1000) {
        override fun onFinish() {
            isCounting = false
            tip = ""
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division, so 9990 ms left shows "9s".
            val second = millisUntilFinished / 1000
            tip = "${second}s"
        }
    }

    override fun onClick(view: View) {
        if (isCounting) {
            Toast.makeText(view.context, "请稍后~", Toast.LENGTH_SHORT).show()
        } else {
            // The flag is set before the flush call, so a click during the call is refused.
            isCounting = true
            AppLogManager.getInstance(AppSession.currentAppId.getValue())?.flush()
            tenCounter.start()
            Toast.makeText(view.context, "flush成功，10s后可重试", Toast.LENGTH_SHORT).show()
        }
    }
}
