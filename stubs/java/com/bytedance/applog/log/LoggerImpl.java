// Stand-in for the analytics SDK's logger (com.bytedance.applog.log.LoggerImpl): logcat plus the log processors.
package com.bytedance.applog.log;

import android.util.Log;

import java.util.List;

/**
 * Each line goes to logcat under the tag AppLog at priority level + 2 (debug 1 gives Log.DEBUG,
 * 3), then to the registered processors.
 */
public class LoggerImpl {

    private static final LoggerImpl GLOBAL = new LoggerImpl(null);

    private final String appId;

    public LoggerImpl(String appId) {
        this.appId = appId;
    }

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(int category, List<String> tags, String message) {
        log(1, category, tags, message, null);
    }

    public void warn(List<String> tags, String message) {
        log(3, 0, tags, message, null);
    }

    public void error(List<String> tags, String message, Throwable throwable) {
        log(4, 0, tags, message, throwable);
    }

    private void log(int level, int category, List<String> tags, String message, Throwable throwable) {
        Log.println(level + 2, "AppLog", tags + " " + message);
        LogInfo info = new LogInfo();
        info.appId = appId;
        info.level = level;
        info.category = category;
        info.tags = tags;
        info.message = message;
        info.throwable = throwable;
        LogProcessorHolder.dispatch(info);
    }
}
