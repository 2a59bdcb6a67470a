// Stand-in for Tencent Mars xlog's LogImp interface, with the members the app's DebugLogImpl implements.
package com.tencent.mars.xlog;

public interface LogImp {

    void logV(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    void logI(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    void logD(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    void logW(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    void logE(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    void logF(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log);

    int getLogLevel(long logInstancePtr);

    void setLevel(int level);

    long getXlogInstance(String nameprefix);

    void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays);

    long openLogInstance(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays);

    void appenderFlush(long logInstancePtr, boolean isSync);

    void appenderClose();

    void releaseXlogInstance(String nameprefix);

    void setMaxFileSize(long logInstancePtr, long maxFileSize);

    void setMaxAliveTime(long logInstancePtr, long aliveSeconds);

    void setConsoleLogOpen(long logInstancePtr, boolean isOpen);

    void setAppenderMode(long logInstancePtr, int mode);
}
