// Stand-in for the analytics SDK's log processor interface (com.bytedance.applog.log.ILogProcessor).
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo log);
}
