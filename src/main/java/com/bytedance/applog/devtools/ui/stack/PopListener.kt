/*
 * Callback that StackManager.pop fires after the popped page's view leaves the container.
 */
package com.bytedance.applog.devtools.ui.stack

interface PopListener {

    fun onRemoved()

}
