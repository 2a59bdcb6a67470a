/*
 * Side passed to DevToolsPopupMenu for placement; DevToolsDropMenu defaults to LEFT.
 */
package com.bytedance.applog.devtools.ui.component

enum class DevToolsDropMenuPosition {
    LEFT, RIGHT
}
