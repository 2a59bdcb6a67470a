/*
 * Adapts xlog's LogImp interface to Android's console Log. Each logX call writes the tag and
 * message at the matching Android priority when the one stored level allows it, and ignores the
 * instance handle, module, file, function and thread arguments. File-appender, size, lifetime and
 * mode calls do nothing. The instance methods return 0, which LogInstance treats as an open handle
 * because it only rejects -1.
 */
package com.zenvetix.android.log;

import android.util.Log;

import com.tencent.mars.xlog.LogImp;

public class DebugLogImpl implements LogImp {

    // xlog levels: 0 verbose, 1 debug, 2 info, 3 warning, 4 error, 5 fatal
    private int level = 0;

    /**
     * No range check is made: a level above 5 silences every method, and a level at or below 0
     * lets all of them through.
     */
    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void logV(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        // Verbose passes only at level 0 or lower; each other method uses its own threshold from
        // the level table above.
        if (level<=0){
            Log.v(tag,message);
        }
    }

    @Override
    public void logI(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        if (level<=2){
            Log.i(tag,message);
        }

    }

    @Override
    public void logD(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        if (level<=1){
            Log.d(tag, message);
        }

    }

    @Override
    public void logW(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        if (level<=3){
            Log.w(tag,message);
        }

    }

    @Override
    public void logE(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        if (level<=4){
            Log.e(tag,message);
        }

    }

    /**
     * Fatal messages go out at Android's error priority and pass at any stored level up to 5.
     */
    @Override
    public void logF(long instance, String module, String tag, String fileName, String funcName, int tid, int pid, long threadId, long mainThreadId, String message) {
        if (level<=5){
            Log.e(tag,message);
        }

    }

    /**
     * The instance argument is ignored, so one level serves every caller.
     */
    @Override
    public int getLogLevel(long instance) {
        return level;
    }

    @Override
    public long getXlogInstance(String name) {
        return 0;
    }

    @Override
    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {

    }

    @Override
    public long openLogInstance(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        return 0;
    }

    @Override
    public void appenderFlush(long instance, boolean isSync) {

    }

    @Override
    public void appenderClose() {

    }

    @Override
    public void releaseXlogInstance(String name) {

    }

    @Override
    public void setMaxFileSize(long instance, long maxFileSize) {

    }

    @Override
    public void setMaxAliveTime(long instance, long aliveSeconds) {

    }

    @Override
    public void setConsoleLogOpen(long instance, boolean isOpen) {

    }

    @Override
    public void setAppenderMode(long instance, int mode) {

    }

}
