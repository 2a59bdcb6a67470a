/*
 * The two orders that a SortBtn toggles between and reports to its listener.
 */
package com.bytedance.applog.devtools.ui.component

enum class SortDirection {
    DESC,
    ASC,
}
