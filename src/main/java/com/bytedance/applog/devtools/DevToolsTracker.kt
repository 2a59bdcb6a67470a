package com.bytedance.applog.devtools

/**
 * The tracker of the dev tools' own usage events.
 */
typealias DevToolsTracker = AppLogHelper.Tracker
