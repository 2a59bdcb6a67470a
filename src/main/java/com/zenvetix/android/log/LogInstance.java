/*
 * Wraps a LogImp and the handle it returns from openLogInstance, and offers per-level logging plus
 * flush, close and console controls. Every level method asks getLogLevel for the current threshold
 * and needs a non-null LogImp and a handle other than -1. It turns a null message into an empty
 * string, then forwards the call with empty file and function names and the calling thread's ids.
 * The handle is fixed in the constructor, so a failed or skipped open leaves every call a no-op.
 */
package com.zenvetix.android.log;

import android.os.Looper;
import android.util.Log;

import com.tencent.mars.xlog.LogImp;

public class LogInstance {
    private LogImp logImp;
    /**
     * -1 marks no open instance; it stays -1 when logImp is null, and every method checks it
     * before calling through.
     */
    private long mLogInstancePtr = -1;

    public LogInstance(LogImp logImp, int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        this.logImp = logImp;

        if (logImp != null) {
            // Whatever the implementation returns is kept; DebugLogImpl returns 0, which passes
            // the -1 checks.
            mLogInstancePtr = logImp.openLogInstance(level, mode, cacheDir, logDir, nameprefix, cacheDays);
            Log.d("JTLog", "xlog init , mLogInstancePtr is " + mLogInstancePtr);
        }
    }

    public void f(String module, String TAG, String message) {
        // The level test goes through getLogLevel, so with a stored level of 2 the f, e, w and i
        // calls pass, while d (needs 1 or less) and v (needs 0) are dropped.
        if (logImp != null && getLogLevel() <= 5) {
            if (mLogInstancePtr != -1) {
                // This way the implementation never receives a null message.
                if (null == message) {
                    message = "";
                }
                // Passes the OS thread id from myTid, the Java id of the current thread, and the
                // Java id of the main looper's thread.
                logImp.logF(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    public void e(String module, String TAG, String message) {
        if (logImp != null && getLogLevel() <= 4) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }
                logImp.logE(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    public void w(String module, String TAG, String message) {
        if (logImp != null && getLogLevel() <= 3) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }

                logImp.logW(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    public void i(String module, String TAG, String message) {
        if (logImp != null && getLogLevel() <= 2) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }
                logImp.logI(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    public void d(String module, String TAG, String message) {
        if (logImp != null && getLogLevel() <= 1) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }
                logImp.logD(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    public void v(String module, String TAG, String message) {
        if (logImp != null && getLogLevel() <= 0) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }
                logImp.logV(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    /**
     * Gated at the error threshold like e; the stack trace text is appended after two spaces, so a
     * null message yields just the spaces and the trace.
     */
    public void printErrStackTrace(String module, String TAG, Throwable e, String message) {
        if (logImp != null && getLogLevel() <= 4) {
            if (mLogInstancePtr != -1) {
                if (null == message) {
                    message = "";
                }
                message += "  " + android.util.Log.getStackTraceString(e);

                logImp.logE(mLogInstancePtr, module, TAG, "", "", android.os.Process.myTid(), android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);

            }
        }
    }

    /**
     * Requests a non-blocking flush; appenderFlushSync below passes true instead.
     */
    public void appenderFlush() {
        if (logImp != null && mLogInstancePtr != -1) {
            logImp.appenderFlush(mLogInstancePtr, false);
        }
    }

    public void appenderFlushSync() {
        if (logImp != null && mLogInstancePtr != -1) {
            logImp.appenderFlush(mLogInstancePtr, true);
        }
    }

    /**
     * The implementation's close takes no handle, so this handle matters here only for the -1
     * check.
     */
    public void appenderClose() {
        if (logImp != null && mLogInstancePtr != -1) {
            logImp.appenderClose();
        }
    }

    public int getLogLevel() {
        if (logImp != null && mLogInstancePtr != -1) {
            return logImp.getLogLevel(mLogInstancePtr);
        }
        // no open instance: above every level, so nothing is logged
        return 6;
    }

    public void setConsoleLogOpen(boolean isOpen) {
        if (logImp != null && mLogInstancePtr != -1) {
            logImp.setConsoleLogOpen(mLogInstancePtr, isOpen);
        }
    }
}
