/*
 * Passes each log entry to DevToolsLogStore unless its app id equals the one
 * DevToolsUtils.getAppId() reports.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.ILogProcessor
import com.bytedance.applog.log.LogInfo

class LogForwarder : ILogProcessor {
    override fun onLog(log: LogInfo) {
        if (log.appId != DevToolsUtils.getAppId()) {
            DevToolsLogStore.get().addLog(log)
        }
    }
}
