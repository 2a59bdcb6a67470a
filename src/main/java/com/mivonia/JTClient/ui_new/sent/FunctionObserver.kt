/*
 * Adapts a Kotlin function to a LiveData Observer, passing each new value to that function.
 */
package com.mivonia.JTClient.ui_new.sent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    // Two observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Equality depends only on the wrapped function, so two wrappers around the same function
        // match.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same delegate so it stays consistent with equals.
        return functionDelegate.hashCode()
    }
}
