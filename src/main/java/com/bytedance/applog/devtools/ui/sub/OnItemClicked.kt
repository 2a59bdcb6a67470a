/*
 * Callback that receives the ExperimentItem the user clicked.
 */
package com.bytedance.applog.devtools.ui.sub

import com.bytedance.applog.devtools.ExperimentItem

interface OnItemClicked {
    fun onClick(item: ExperimentItem)
}
