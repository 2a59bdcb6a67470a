/*
 * Wraps a no-argument Kotlin lambda as a Runnable for Java-style APIs.
 */
package com.bytedance.applog.devtools

class Function0Runnable(private val block: () -> Unit) : Runnable {
    override fun run() {
        block.invoke()
    }
}
