/*
 * Flags the console item as an error when any log has level 4, and sets its tip to the log count
 * followed by 条.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.console.LogItemCallback
import com.bytedance.applog.log.LogInfo

internal class LogErrorUpdater(
    private val owner: LogItemCallback,
    private val logs: List<LogInfo>
) : (() -> Unit) {
    override fun invoke() {
        owner.consoleItem.setError(logs.any { it.level == 4 })
        owner.consoleItem.tip = "${logs.size}条"
    }
}
