/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each changed value to it, and bases
 * equality and hash on the wrapped lambda.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者模式
 */
internal class ActivityOrderDetailsObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when both are FunctionAdapter observers around the same function
     * delegate.
     */
    override fun equals(o: Any?): Boolean {
        return when {
            o !is Observer<*> -> false
            o !is FunctionAdapter -> false
            else -> functionDelegate == o.functionDelegate
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
