package com.bytedance.applog.devtools.ui

import android.view.View

import com.bytedance.applog.devtools.ui.component.NavItemView

/**
 * Bundles one tab's nav button, content view and event name, each of which may be null.
 */
internal class NavFragment(
    val btn: NavItemView?,
    val fragment: View?,
    val clickEvent: String?
) {
}
