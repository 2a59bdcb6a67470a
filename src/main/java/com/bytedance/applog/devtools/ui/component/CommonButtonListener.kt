/*
 * Callback that CommonButton invokes when clicked while not disabled.
 */
package com.bytedance.applog.devtools.ui.component

interface CommonButtonListener  {
    fun onClick()
}
