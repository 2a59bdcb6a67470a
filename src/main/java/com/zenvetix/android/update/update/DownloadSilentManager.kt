/*
 * Downloads an APK in the background only while on Wi-Fi, and pauses or resumes that download as
 * the network changes. doWork checks its inputs and skips the work when DbHolder's record for the
 * local file shows it complete. Otherwise it starts DownloadManager with this object as the
 * listener and registers a NetWorkStatus callback, which then calls resume or stop. complete
 * clears the task fields and unregisters the callback, after which resume does nothing.
 */
package com.zenvetix.android.update.update

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

import androidx.core.net.toUri

import com.zenvetix.android.download.DownloadListener
import com.zenvetix.android.download.DownloadManager
import com.zenvetix.android.download.db.DbHolder
import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.utils.DownLoadFileUtil

import java.io.File

/**
 * 静默下载
 */
internal class DownloadSilentManager(
    private val appContext: Context,
    private val apkFilePath: String,
    val data: VersionBean,
) : DownloadListener {


    private val tag: String = "DownloadService"

    private var downLoadUrl: String? = null
    private var filePath: String? = null
    /**
     * Set when a download starts and cleared on complete; resume treats it as the only sign that
     * an unfinished task exists.
     */
    private var mTaskId: String? = null

    private var netWorkRegister = false
    private var netWorkListener: NetWorkStatus? = null

    fun doWork() {
        val downloadUrl = data.downloadLink
        val version = data.versionCode
        // A missing path, link or version means no download and no callback registration.
        if (apkFilePath.isBlank() || downloadUrl.isNullOrBlank() || version.isNullOrBlank()) {
            return
        }

        val apkFile = DownLoadFileUtil.getSilentFile(appContext, apkFilePath, version)

        // 本地已存在且已下载完成，那么直接return
        if (apkFile.exists()) {
            // The key is digest(url + absolute path), the same key downLoad stores in mTaskId, so
            // the record matches only the same link saved to the same file.
            val digestString = DownloadManager.digest(downloadUrl + apkFile.absolutePath)
            val dbHolder = DbHolder(appContext)
            val fileInfo = dbHolder.getFileInfo(digestString)
            if (fileInfo != null) {
                // Equal downloaded bytes and total size mean the file is finished; a partial
                // record, or no record, falls through to downLoad.
                if (fileInfo.downloadLocation == fileInfo.size) {
                    Log.d(tag, "本地已存在该文件，当前认定${version}已经静默下载完成")
                    unregisterNetWork()
                    return
                }
            }
        }
        downLoad(downloadUrl, apkFile)
    }

    // 开始下载
    private fun downLoad(downloadUrl: String?, apkFile: File) {
        if (downloadUrl != null) {
            // Off Wi-Fi nothing starts and no listener is registered, so doWork must be called
            // again to retry.
            if (DownLoadFileUtil.isWifiConnected(appContext)) {
                if (!downloadUrl.isBlank()) {
                    val url = downloadUrl.toUri()
                    val urlPath = url.path
                    if (urlPath == null || urlPath.endsWith(".apk")) {
                        downLoadUrl = downloadUrl
                        filePath = apkFile.absolutePath
                        mTaskId = DownloadManager.digest(downLoadUrl + filePath)

                        DownloadManager.getInstance()
                            .download(appContext, downloadUrl, apkFile.absolutePath, this)
                        val networkRequest = NetworkRequest.Builder().build()
                        val connectivityManager =
                            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        netWorkListener = NetWorkStatus()
                        connectivityManager?.registerNetworkCallback(
                            networkRequest,
                            netWorkListener!!
                        )
                        netWorkRegister = true
                    }
                }
            }
        }
    }

    /**
     * 继续下载
     */
    fun resume() {
        if (mTaskId != null) {
            DownloadManager.getInstance()
                .download(appContext, downLoadUrl, filePath, this)
        }
    }

    /**
     * 停止下载
     */
    fun stop() {
        // After complete, both fields are null, so this passes nulls to cancel.
        DownloadManager.getInstance().cancel(downLoadUrl, filePath)
    }

    override fun onFail(message: String?) {
        Log.d(tag, "下载失败:$message")
    }

    override fun onProgress(fileSize: Long, downloadSize: Long) {
        if (fileSize > 0) {
            // Multiplies before dividing so whole-number division keeps the percentage: 500 of
            // 2000 bytes gives 50000 / 2000 = 25. The fileSize > 0 check prevents division by
            // zero.
            val progress = (downloadSize * 100) / fileSize
            Log.d(tag, "下载中,进度${progress.toInt()}")
        }
    }

    override fun repeat() {
        Log.d(tag, "重复下载")
    }

    override fun complete() {
        // Clearing mTaskId makes later resume calls from the network callback do nothing.
        mTaskId = null
        downLoadUrl = null
        filePath = null
        unregisterNetWork()
        Log.d(tag, "下载完成")
    }

    /**
     * 反注册网络监听
     */
    private fun unregisterNetWork() {
        if (!netWorkRegister) return
        netWorkRegister = false
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (netWorkListener != null) {
            connectivityManager?.unregisterNetworkCallback(netWorkListener!!)
        }
        netWorkListener = null
    }

    /**
     * 检测网络变化，然后控制 暂停和恢复 下载
     */
    inner class NetWorkStatus : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Only validated networks are acted on: on Wi-Fi the task restarts through resume, and
            // on any other network it is cancelled through stop.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (DownLoadFileUtil.isWifiConnected(appContext)) {
                    Log.d(javaClass.name, "当前在使用WiFi上网")
                    resume()
                } else {
                    Log.d(javaClass.name, "当前在使用其他网络")
                    stop()
                }
            }
        }
    }
}
