/*
 * Subclasses must implement onSuccess; onFailed and onComplete are empty by default, so overriding
 * them is optional.
 */
package com.zenvetix.android.update

abstract class AbsTerminalHttpCallback<T> {

    abstract fun onSuccess(data: T?)

    open fun onFailed(errorCode: Int?, errorMsg: String?) {

    }

    open fun onComplete() {

    }
}
