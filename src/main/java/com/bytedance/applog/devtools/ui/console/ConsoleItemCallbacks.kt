package com.bytedance.applog.devtools.ui.console

/**
 * Owners of the throttled updaters: the console item whose tip and error mark they set.
 */
interface EventFilterItemCallback {
    val consoleItem: ConsoleItem
}

interface LogItemCallback {
    val consoleItem: ConsoleItem
}

interface NetworkItemCallback {
    val consoleItem: ConsoleItem
}
