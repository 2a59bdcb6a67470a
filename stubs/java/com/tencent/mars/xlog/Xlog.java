// Stand-in for Tencent Mars xlog's Xlog (no native library): writes plain-text lines to <logDir>/<nameprefix>_<yyyyMMdd>.xlog.
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Writes plain UTF-8 text lines straight to files, while Mars xlog compresses its output through
 * an mmap cache, so these files need no xlog decoder to read.
 */
public class Xlog implements LogImp {
    /** Levels 0 verbose … 5 fatal; 6 means nothing is logged. */
    private static final int LEVEL_NONE = 6;
    /** Mode 1 writes every line through at once; mode 0 buffers until appenderFlush. */
    private static final int APPENDER_MODE_SYNC = 1;
    private static final String LEVEL_NAMES = "VDIWEF";
    private static final int[] PRIORITIES = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};

    /** Handle 0 is the appender of appenderOpen, the others come from openLogInstance. */
    private final Map<Long, Appender> appenders = new HashMap<>();
    private long nextHandle = 1;

    private static final class Appender {
        final String logDir;
        final String nameprefix;
        int level;
        int mode;
        boolean consoleLogOpen;
        String fileDate;
        Writer writer;

        Appender(int level, int mode, String logDir, String nameprefix) {
            this.level = level;
            this.mode = mode;
            this.logDir = logDir;
            this.nameprefix = nameprefix;
        }
    }

    /**
     * Drops filename, funcname and line, which Mars xlog prints in each line's header.
     */
    private synchronized void write(long handle, int level, String module, String tag, int pid, long tid, String log) {
        Appender appender = appenders.get(handle);
        if (appender == null || level < appender.level) {
            return;
        }
        if (appender.consoleLogOpen) {
            Log.println(PRIORITIES[level], tag, log);
        }
        if (appender.logDir == null || appender.logDir.isEmpty()) {
            return;
        }
        Date now = new Date();
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try {
            if (appender.writer == null || !date.equals(appender.fileDate)) {
                closeWriter(appender);
                File dir = new File(appender.logDir);
                dir.mkdirs();
                File file = new File(dir, appender.nameprefix + "_" + date + ".xlog");
                appender.writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
                appender.fileDate = date;
            }
            appender.writer.write("[" + LEVEL_NAMES.charAt(level) + "][" + time + "][" + pid + ", " + tid + "][" + tag
                    + "][" + module + "] " + log + "\n");
            if (appender.mode == APPENDER_MODE_SYNC) {
                appender.writer.flush();
            }
        } catch (IOException e) {
            Log.e("Xlog", "write failed", e);
        }
    }

    private static void closeWriter(Appender appender) {
        if (appender.writer != null) {
            try {
                appender.writer.close();
            } catch (IOException e) {
                Log.e("Xlog", "close failed", e);
            }
            appender.writer = null;
        }
    }

    @Override
    public void logV(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 0, module, tag, pid, tid, log);
    }

    @Override
    public void logD(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 1, module, tag, pid, tid, log);
    }

    @Override
    public void logI(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 2, module, tag, pid, tid, log);
    }

    @Override
    public void logW(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 3, module, tag, pid, tid, log);
    }

    @Override
    public void logE(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 4, module, tag, pid, tid, log);
    }

    @Override
    public void logF(long logInstancePtr, String module, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        write(logInstancePtr, 5, module, tag, pid, tid, log);
    }

    @Override
    public synchronized int getLogLevel(long logInstancePtr) {
        Appender appender = appenders.get(logInstancePtr);
        return appender == null ? LEVEL_NONE : appender.level;
    }

    @Override
    public synchronized void setLevel(int level) {
        Appender appender = appenders.get(0L);
        if (appender != null) {
            appender.level = level;
        }
    }

    @Override
    public synchronized long getXlogInstance(String nameprefix) {
        for (Map.Entry<Long, Appender> entry : appenders.entrySet()) {
            if (entry.getValue().nameprefix.equals(nameprefix)) {
                return entry.getKey();
            }
        }
        return -1;
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        Appender old = appenders.put(0L, new Appender(level, mode, logDir, nameprefix));
        if (old != null) {
            closeWriter(old);
        }
    }

    @Override
    public synchronized long openLogInstance(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        long existing = getXlogInstance(nameprefix);
        if (existing != -1) {
            return existing;
        }
        long handle = nextHandle++;
        appenders.put(handle, new Appender(level, mode, logDir, nameprefix));
        return handle;
    }

    @Override
    public synchronized void appenderFlush(long logInstancePtr, boolean isSync) {
        Appender appender = appenders.get(logInstancePtr);
        if (appender != null && appender.writer != null) {
            try {
                appender.writer.flush();
            } catch (IOException e) {
                Log.e("Xlog", "flush failed", e);
            }
        }
    }

    /** Closes every appender of this Xlog; later lines are dropped. */
    @Override
    public synchronized void appenderClose() {
        for (Appender appender : new ArrayList<>(appenders.values())) {
            closeWriter(appender);
        }
        appenders.clear();
    }

    @Override
    public synchronized void releaseXlogInstance(String nameprefix) {
        long handle = getXlogInstance(nameprefix);
        if (handle != -1) {
            closeWriter(appenders.remove(handle));
        }
    }

    /** Size and age limits are not applied here (the app never sets them; its JTLog deletes old files). */
    @Override
    public void setMaxFileSize(long logInstancePtr, long maxFileSize) {
    }

    @Override
    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
    }

    @Override
    public synchronized void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
        Appender appender = appenders.get(logInstancePtr);
        if (appender != null) {
            appender.consoleLogOpen = isOpen;
        }
    }

    @Override
    public synchronized void setAppenderMode(long logInstancePtr, int mode) {
        Appender appender = appenders.get(logInstancePtr);
        if (appender != null) {
            appender.mode = mode;
        }
    }
}
