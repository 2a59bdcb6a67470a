/*
 * Debounces work on the Handler of the thread that created this object: each post first cancels
 * everything still pending on it, so only the last call within delayMillis runs.
 */
package com.bytedance.applog.devtools

import android.os.Handler

class ActionThrottler(val delayMillis: Long) {

    val handler = Handler()

    fun postDelayed(runnable: () -> Unit) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(CallbackRunnable(runnable), delayMillis)
    }

    fun submit(runnable: Runnable) = postDelayed { runnable.run() }

    fun submit(block: () -> Unit) = postDelayed(block)

    fun execute(block: () -> Unit) = postDelayed(block)
}
