/*
 * Base for console rows, holding an icon, title, tip text and error flag. A change to the tip or
 * error notifies the adaptor registered with setAdaptor, so the row is rebound. afterBind stores
 * the context that subclasses rely on and runs onFirstBind once.
 */
package com.bytedance.applog.devtools.ui.console

import android.content.Context
import android.view.View
import com.bytedance.applog.devtools.ActionThrottler

abstract class ConsoleItem (val icon: Int, val title: String) {
    private var _tip: String? = null
    private var _adaptor: ConsoleAdaptor? = null
    var context: Context? = null
    private var hasBindBefore = false
    private var _index = -1
    val throttle = ActionThrottler(200L)

    fun afterBind(ctx: Context) {
        if (hasBindBefore) {
            return
        }
        context = ctx
        // hasBindBefore is set only after onFirstBind returns, so an exception there leaves it
        // false and the next bind tries again.
        onFirstBind()
        hasBindBefore = true
    }

    open fun onFirstBind() {
    }

    fun setAdaptor(index: Int, adaptor: ConsoleAdaptor) {
        _adaptor = adaptor
        _index = index
    }

    var tip: String
        get() {
            // A tip that was never set reads as an empty string.
            return _tip?: ""
        }
        set(tip) {
            // An equal value skips the notify and so avoids a redundant rebind.
            if (_tip != tip) {
                _tip = tip

                _adaptor?.onItemUpdate(this)
            }
        }

    private var error = false

    fun setError(e: Boolean) {
        if(error != e) {
            error = e
            _adaptor?.onItemUpdate(this)
        }
    }

    open fun hasError(): Boolean {
        return error
    }

    abstract fun onClick(view: View)

}
