// Stand-in for the analytics SDK's log record (com.bytedance.applog.log.LogInfo).
package com.bytedance.applog.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogInfo {

    private static final String[] LEVELS = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    public String appId;
    /** 0 verbose .. 5 assert, as the log viewer filters them. */
    public int level;
    /** Module: 1 device register, 2 AB test, 4 events, 11 network, 0 other. */
    public int category;
    public List<String> tags;
    public String message;
    public Throwable throwable;
    public long time = System.currentTimeMillis();

    public String getTimeString() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    public String getLevelString() {
        return level >= 0 && level < LEVELS.length ? LEVELS[level] : String.valueOf(level);
    }

    @Override
    public String toString() {
        return "[" + getTimeString() + "] [" + getLevelString() + "] [" + (appId == null ? "global" : appId) + "] "
                + tags + " " + message + (throwable == null ? "" : "\nstacktrace: " + Log.getStackTraceString(throwable));
    }
}
