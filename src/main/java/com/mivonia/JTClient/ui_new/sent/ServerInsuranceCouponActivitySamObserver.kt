/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value straight to that
 * function.
 */
package com.mivonia.JTClient.ui_new.sent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ServerInsuranceCouponActivitySamObserver(private val function: (data:Any?) -> Unit):Observer<Any?> ,FunctionAdapter{
    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping the same function, and
     * hashCode hashes that same function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
