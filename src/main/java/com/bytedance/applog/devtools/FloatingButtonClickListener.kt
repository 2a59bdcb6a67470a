/*
 * Opens the devtools panel when the floating button is tapped; removing the button does nothing.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.component.FloatingViewButton
import com.bytedance.applog.devtools.ui.component.FloatingViewListener
import com.bytedance.applog.devtools.ui.stack.UIFramework

class FloatingButtonClickListener : FloatingViewListener {
    override fun onClick(button: FloatingViewButton) {
        UIFramework.show()
    }

    override fun onRemove(button: FloatingViewButton) {
    }
}
