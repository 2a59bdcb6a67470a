/*
 * Starts an SDK duration event named "duration_5s" when clicked and stops it five seconds later
 * from a countdown timer. The click handler records a start time in params, starts the event and
 * starts the timer. onFinish adds the stop time and passes params to the stop call. The isCounting
 * flag, shared by the click handler and the timer, refuses new clicks until the timer finishes.
 */
package com.bytedance.applog.devtools.ui.console

import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import org.json.JSONObject

class FivePlayConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_play_event,
    "5s播放事件"
) {
    /**
     * Set on click and cleared only in onFinish, so one run finishes before the next can start.
     */
    private var isCounting = false

    private var params = JSONObject()

    private val fiveSecondCounter = object : CountDownTimer(5_000, 1000) {
        override fun onFinish() {
            params.put("stop_at", System.currentTimeMillis())
            AppLogManager.getInstance(AppSession.currentAppId.getValue())?.stopDurationEvent("duration_5s", params)
            isCounting = false
            tip = ""
        }

        override fun onTick(millisUntilFinished: Long) {
            // Counts up from the remaining time, for example 3999 ms left gives 5 - 3 = 2 and a
            // tip of "2s".
            val second = 5 - millisUntilFinished / 1000
            tip = "${second}s"
        }
    }

    override fun onClick(view: View) {
        if (isCounting) {
            Toast.makeText(view.context, "正在采集，请等待~", Toast.LENGTH_SHORT).show()
        } else {
            isCounting = true
            // A fresh object per run keeps the previous run's start_at and stop_at values out of
            // this run's parameters.
            params = JSONObject()
            params.put("start_at", System.currentTimeMillis())
            AppLogManager.getInstance(AppSession.currentAppId.getValue())
                ?.startDurationEvent("duration_5s")
            fiveSecondCounter.start()
            Toast.makeText(view.context, "开始采集，5s后可重试", Toast.LENGTH_SHORT).show()
        }
    }
}
