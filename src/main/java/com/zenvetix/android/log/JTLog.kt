/*
 * Provides a process-wide logging facade. Until init succeeds, every e/w/i/d/v call goes to a
 * placeholder DebugLogImpl-backed instance. init loads the native xlog libraries, replaces that
 * instance with one writing under filesDir/jtAppLog, starts JTrack and prunes old files on a
 * background thread. Each log call passes the current extra string ahead of the tag. upload
 * flushes synchronously, picks .xlog files by date from a directory and hands them, together with
 * publicField, to the LogUploadEngine. selectDateUpload reaches the same path through a date
 * picker.
 */
package com.zenvetix.android.log

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.zenvetix.android.log.env.CountryHost
import com.zenvetix.android.log.env.Env
import com.zenvetix.android.log.ui.LogDatePickerDialog
import com.zenvetix.android.log.upload.LogUploadEngine
import com.tencent.mars.xlog.Xlog
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.absoluteValue

object JTLog {
    private val TAG = JTLog::class.java.simpleName
    private const val DIRECTORY_NAME = "jtAppLog"

    var application: Application? = null
        private set
    private var uploadEngine = LogUploadEngine()
    /**
     * Placeholder used before init runs or when init throws; the last argument sits in the slot
     * that init fills with config.cacheDays.
     */
    private var instance:LogInstance = LogInstance(DebugLogImpl(), 0, 0, "", "", "", 7)
    private var publicField:LogPublicField = LogPublicField("", "")
    var env: Int = Env.PRO
        private set
    var countryHost:CountryHost = CountryHost.CN
        private set
    var extra:String = ""
        private set

    /**
     * A fresh LogUploadEngine replaces the old one, so any engine state from before the change is
     * dropped; init, by contrast, assigns env without rebuilding the engine.
     */
    @JvmStatic
    fun setEnv(env: Int) {
        JTLog.env = env
        uploadEngine = LogUploadEngine()
    }

    @JvmStatic
    fun init(
        application: Application,
        config:LogConfig,
        publicField: LogPublicField,
        env: Int = Env.PRO,
        countryHost: CountryHost = CountryHost.CN,
        isSupportMoreProcess: Boolean = false
    ) {
        // Unless multi-process support is requested, init continues only in the process whose name
        // has the same absolute hash as app_key; every other process returns early and keeps the
        // placeholder instance.
        if(!isSupportMoreProcess) {
            if(getProcessNameHashCode() != abs(publicField.app_key.hashCode()).toString()) {
                return
            }
        }
        // These are assigned before the try, so they stay set even if loading the native libraries
        // fails.
        JTLog.application = application
        this.env = env
        this.countryHost = countryHost
        try {
            // c++_shared is loaded before marsxlog so that marsxlog can resolve it. A failure in
            // either one lands in the catch and leaves the placeholder instance in place.
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
            val filePath = application.filesDir.absolutePath + File.separator + DIRECTORY_NAME
            instance = LogInstance(
                Xlog(), config.level, 0,
                "",
                filePath,
                config.namePrefix + "_log",
                config.cacheDays
            )
            instance.setConsoleLogOpen(config.consoleLogOpen)
            JTLog.publicField = publicField
            // The log goes through the newly built xlog instance, because instance was replaced
            // just above.
            i(TAG, "log init success , publicField is $publicField")
            JTrack.init(application,config)
            // The prefix passed here must match the namePrefix + "_log" given to LogInstance, or
            // deleteFiles will not recognise the dates in the file names.
            deleteFiles(File(filePath), config.cacheDays, config.namePrefix + "_log")
        } catch (e:Throwable) {
            printErrStackTrace(TAG, e,"log init error")
        }
    }

    @JvmStatic
    fun setExtra(extra: String?) {
        JTLog.extra = extra ?: ""
        i(TAG, "log set extra , extra is $extra")
    }

    /**
     * format is run through String.format only when arguments are supplied, so a message
     * containing a literal percent sign and no arguments is logged unchanged; w, i, d, v and
     * printErrStackTrace follow the same rule.
     */
    @JvmStatic
    fun e(tag: String, format: String?, vararg obj: Any?) {
        instance.e(extra,tag, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun w(tag: String, format: String?, vararg obj: Any?) {
        instance.w(extra,tag, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun i(tag: String, format: String?, vararg obj: Any?) {
        instance.i(extra,tag, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun d(tag: String, format: String?, vararg obj: Any?) {
        instance.d(extra,tag, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun v(tag: String, format: String?, vararg obj: Any?) {
        instance.v(extra,tag, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun printErrStackTrace(tag: String, tr: Throwable?, format: String?, vararg obj: Any?) {
        instance.printErrStackTrace(extra,tag, tr, if (obj.isNotEmpty()) format?.format(*obj) else format)
    }

    @JvmStatic
    fun appenderFlush() {
        instance.appenderFlush()
    }

    /**
     * upload calls this before listing files, so buffered entries are on disk before the directory
     * is read.
     */
    @JvmStatic
    fun appenderFlushSync() {
        instance.appenderFlushSync()
    }

    @JvmStatic
    fun appenderClose() {
        instance.appenderClose()
    }


    /**
     * Returns the absolute hash of the current process name as a decimal string, the form init
     * compares with app_key. API 28 and later use Application.getProcessName; older versions read
     * /proc.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getProcessNameHashCode():String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName().hashCode().absoluteValue.toString()
        } else {
            getProcessName(Process.myPid()).hashCode().absoluteValue.toString()
        }
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名，读取失败时为 "main"
     */
    private fun getProcessName(pid: Int): String {
        // android系统的进程名是通过cmdline文件来获取的，所以可以通过下面方式获取
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline holds the process name padded with NUL characters, and trimming every
                // character at or below a space removes them.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only when opening or reading cmdline throws.
        return "main"
    }

    @JvmStatic
    fun selectDateUpload(context: Activity) {
        val time = Calendar.getInstance()
        // The chosen day is formatted as yyyyMMdd and uploaded with tips and decoding enabled.
        // Because date is non-empty, isFilterToday has no effect on this path.
        val logDatePickerDialog = LogDatePickerDialog(context, time) { calendar ->
            val format = SimpleDateFormat("yyyyMMdd")
            val pickerDate = format.format(calendar.getTime())
            Log.d(TAG ,"选择了日期->  $pickerDate")
            upload(context,pickerDate,true, isDecodeLog = true)
        }
        logDatePickerDialog.show()
    }


    /**
     * Evaluated once, on first use, and kept for the life of the process.
     */
    private val todayDate by lazy {
        val time = Calendar.getInstance()
        val format = SimpleDateFormat("yyyyMMdd")
        format.format(time.getTime())
    }

    /**
     * File selection works as follows. Only names ending in .xlog are considered. With a date, a
     * file is chosen when its name contains that string. Without one, every .xlog file is chosen,
     * unless isFilterToday is set; in that case names containing todayDate are skipped.
     */
    @JvmStatic
    fun upload(context: Context, date:String? = null, isShowTips: Boolean = false, isFilterToday:Boolean = true, isDecodeLog:Boolean = false, directoryName:String = DIRECTORY_NAME) {
        appenderFlushSync()
        val dir = File(context.filesDir, directoryName)
        if (!dir.exists()) {
            showToast(context,"无日志文件",isShowTips)
            return
        }
        val list = dir.list()
        // list returns null when the path is not a readable directory, and that case is treated
        // like an empty folder.
        if (list.isNullOrEmpty()) {
            showToast(context,"无日志文件",isShowTips)
            return
        }
        val uploadFiles = arrayListOf<File>()
        list.forEach { name ->
            if(!name.endsWith(".xlog")) {
                Log.d(TAG, "$name 文件格式不符合")
                return@forEach
            }
            if(date.isNullOrEmpty()) {
                if (!isFilterToday) {
                    Log.d(TAG, "$name 文件符合条件-> 无日期")
                    uploadFiles.add(File(dir,name))
                    return@forEach
                }
                if (!name.contains(todayDate)) {
                    Log.d(TAG, "$name 文件符合条件-> 无日期，没有被过滤, today date is $todayDate")
                    uploadFiles.add(File(dir,name))
                    return@forEach
                }
                Log.d(TAG, "$name 文件符合条件-> 无日期，被过滤, today date is $todayDate")
                return@forEach
            }

            if(name.contains(date)) {
                uploadFiles.add(File(dir,name))
                Log.d(TAG, "$name 文件符合该日期->  $date")
            } else {
                Log.d(TAG, "$name 文件不符合该日期->  $date")
            }
        }
        if(uploadFiles.isEmpty()) {
            // The message depends on whether a specific date was asked for.
            showToast(context,
                if (date.isNullOrEmpty()) "没有可上传的文件" else "此日期【$date】没有日志文件",
                isShowTips
            )
            return
        }
        uploadEngine.upload(uploadFiles,publicField,isShowTips,isDecodeLog)
    }

    private fun showToast(context: Context, string: String?, isShowTips: Boolean) {
        // When tips are off, the message goes to logcat instead of the screen.
        if(isShowTips) {
            Toast.makeText(context,string?:"", Toast.LENGTH_SHORT).show()
        } else {
            Log.d("JTLog", string?:"")
        }
    }

    @JvmStatic
    fun upload(file: File, isShowTips: Boolean = true, isDecodeLog:Boolean = false) {
        if(file.exists()) {
            uploadEngine.upload(file,publicField,isShowTips,isDecodeLog)
        }
    }


    /**
     * Runs on a new thread, so the call returns before any file is removed. The cutoff is today
     * minus cacheDays, written as a yyyyMMdd integer. With cacheDays 7, a file dated exactly seven
     * days back compares equal and is deleted, because the test is less-than-or-equal.
     */
    fun deleteFiles(file: File,cacheDays:Int, namePrefix:String) {
        thread {
            try {
                if (!file.exists()) {
                    Log.d(TAG, "${file.name} 文件夹不存在")
                    return@thread
                }
                val list = file.list()
                if (list.isNullOrEmpty()) {
                    Log.d(TAG, "${file.name} 文件夹内无日志文件")
                    return@thread
                }
                val time = Calendar.getInstance()
                // Comparing yyyyMMdd values as integers keeps chronological order, since year,
                // month and day run from most to least significant digit.
                time.add(Calendar.DATE, -cacheDays)
                val format = SimpleDateFormat("yyyyMMdd")
                val intDate = format.format(time.getTime()).toInt()
                list.forEach { name ->
                    if (!name.endsWith(".xlog")) {
                        Log.d(TAG, "$name 文件不是日志文件")
                        return@forEach
                    }
                    // The prefix is removed before the underscores, because the prefix itself
                    // contains an underscore and would no longer match afterwards. A name with any
                    // other leftover text fails toIntOrNull and is kept.
                    val logDate = name.replace(".xlog","").replace(namePrefix,"").replace("_","").toIntOrNull()
                    if ((logDate != null) && (logDate <= intDate)) {
                        Log.d(TAG, "$name 文件符合删除条件->  $intDate")
                        File(file, name).delete()
                    } else {
                        Log.d(TAG, "$name 文件不符合删除条件->  $intDate")
                    }

                }
            } catch (e: Throwable) {
                // Any failure ends the sweep and is only written to logcat.
                Log.e(TAG, "删除 error: ${e.message}")
            }
        }
    }

}
