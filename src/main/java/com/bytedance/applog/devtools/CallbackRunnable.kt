/*
 * Adapts a Kotlin function to Runnable so a Handler can post it.
 */
package com.bytedance.applog.devtools

class CallbackRunnable(val callback: () -> Unit) : Runnable {

    override fun run() {
        callback()
    }
}
