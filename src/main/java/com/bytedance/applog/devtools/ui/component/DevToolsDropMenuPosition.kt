package com.bytedance.applog.devtools.ui.component

/**
 * Side on which the popup menu is placed relative to the drop menu.
 */
internal enum class DevToolsDropMenuPosition {
    LEFT, RIGHT
}
