/*
 * Shows an update prompt for one VersionBean and drives it to one of three outcomes: opening a
 * market link, installing an APK that was already downloaded silently, or downloading the APK into
 * the external cache and then installing it. The init block builds the view and the target file
 * path, then wires listeners. The hasSilentFile and downloadFinish flags decide whether the update
 * button installs at once or starts a download. installApk checks the archive's package name, and
 * on API 26–29 the unknown-sources permission, before handing the file to the system installer
 * through FileProvider. dismiss cancels any download keyed to the same link and path.
 */
package com.zenvetix.android.update.update

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.FileProvider

import com.zenvetix.android.download.DownloadListener
import com.zenvetix.android.download.DownloadManager
import com.zenvetix.android.download.db.DbHolder
import com.zenvetix.android.update.R
import com.zenvetix.android.update.TerminalConsoleManager
import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.databinding.DialogAppDialogBinding
import com.zenvetix.android.update.enum_.PlanBEnum
import com.zenvetix.android.update.utils.DownLoadFileUtil
import com.zenvetix.android.update.utils.SpUtils

import java.io.File
import java.math.BigDecimal

/**
 * 应用更新弹窗
 *
 * [downFailOpenBrowser] 当下载发生失败的情况，可以吐司提示或者唤起弹窗,弹窗会提示跳转浏览器
 *
 * [customMarketPackage] 如果是商店app，可以直接重定向到自己的商店app
 *
 */
class AppUpdateDialog constructor(
    private val updateDialogFragment: AppUpdateDialogFragment,
    private var data: VersionBean,
    private val checkByUser: Boolean = false,
    private val apkFilePath: String = "",
    private val fileProviderPath: String? = null,
    private val downFailOpenBrowser: PlanBEnum = PlanBEnum.NONE,
    private val customMarketPackage: String? = null,
) : Dialog(updateDialogFragment.requireContext(), R.style.UpdateAppDialogStyle) {

    companion object {
        /**
         * Request code used when the fragment opens the unknown-app-sources settings screen, so
         * the settings result comes back to the fragment under this code.
         */
        const val APP_UPDATE_INSTALL_REQ: Int = 911
    }

    private val tag = "AppUpdateDialog"
    private lateinit var viewBinding: DialogAppDialogBinding
    private var mTaskId: Long? = null
    /**
     * Stays null when the external cache directory is missing or blank. The download is then
     * started with a null path.
     */
    private var apkFile: File? = null
    private var pathRoot: String? = null

    /**
     * 下载完成
     */
    private var downloadFinish = false

    /***
     * 是否有了静默apk，如有，则不走下载逻辑
     * */
    private var hasSilentFile = false

    /**
     * 是否跳过当前选择状态,跳过就代表,下次静默检查不会再查
     */
    private var skipSelect=false


    /**
     * The dialog and its fragment are made non-cancelable, so the dialog only closes through
     * dismiss, called by the cancel button or by the owner.
     */
    init {
        viewBinding = DialogAppDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        updateDialogFragment.isCancelable = false
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Called before the file path is built and before this dialog can start any download.
        DownloadManager.getInstance().clear()
        initFilePath(context)
        initView(context)
    }


    override fun dismiss() {
        // Cancels using the same link and path that update passed to download. apkFilePath is only
        // a fallback for when apkFile was never built.
        DownloadManager.getInstance().cancel(data.downloadLink, apkFile?.absolutePath ?: apkFilePath)
        super.dismiss()
    }

    /**
     * 初始化apk存储地址
     */
    private fun initFilePath(context: Context) {
        pathRoot = context.externalCacheDir?.absolutePath
        // A null or blank cache root skips all setup, leaving apkFile null.
        pathRoot?.takeIf { it.isNotBlank() }?.let {
            val toPath = "$it/ApkFile/"
            if (!File(toPath).exists()) {
                File(toPath).mkdirs()
            }
            // Example: with apkFilePath "app" and versionCode "1.2.0", the file is
            // <cache>/ApkFile/app_1.2.0.apk. Each version therefore gets its own file.
            apkFile = File("$toPath${apkFilePath}_${data.versionCode}.apk")
            Log.d(tag, apkFile?.path ?: "")
        }
    }


    private fun initView(context: Context) {
        viewBinding.apply {
            tvVersion.text = data.versionCode
            // Tapping the version number opens the download link with a plain ACTION_VIEW intent.
            // Any failure, such as no handler, is logged rather than thrown.
            tvVersion.setOnClickListener {
                runCatching {
                    Intent(Intent.ACTION_VIEW).apply {
                        // Inside the Intent's apply block, a bare data refers to the Intent, so
                        // the dialog's VersionBean has to be qualified.
                        data = Uri.parse(this@AppUpdateDialog.data.downloadLink)
                        context.startActivity(this@apply)
                    }
                }.onFailure {
                    TerminalConsoleManager.getInstance().logCallBack?.invoke("用户点击版本号跳转浏览器下载报错,报错的原因,${it.message}")
                    it.printStackTrace()
                }
            }
            tvContent.text = data.updatePresentation
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            btnCancel.setOnClickListener {
                TerminalConsoleManager.getInstance().logCallBack?.invoke("用户取消更新")
                // The skipped version is saved only when the check was automatic, the strategy
                // code is "2", and the skip checkbox is ticked. Otherwise cancel just dismisses.
                if (this@AppUpdateDialog.checkByUser.not() && data.updateStrategy?.code.equals("2") && skipSelect) {
                    TerminalConsoleManager.getInstance().logCallBack?.invoke("用户取消更新,并勾选了弱提示跳过当前版本更新")
                    data.versionCode?.let {
                        SpUtils.saveSkipVersion(it)
                    }
                }
                dismiss()
            }

            // A silent file counts as ready only if it exists and its download record is complete.
            // The record is keyed by a digest of link plus absolute path, and complete means
            // downloadLocation equals size. A partial record leaves the normal download flow in
            // place.
            DownLoadFileUtil.getSilentFile(context, apkFilePath, data.versionCode).takeIf { it.exists() }?.apply {
                DbHolder(context).getFileInfo(DownloadManager.digest(data.downloadLink + absolutePath))?.takeIf {
                    it.downloadLocation == it.size
                }?.apply {
                    /**
                     * 本地存在该文件
                     */
                    TerminalConsoleManager.getInstance().logCallBack?.invoke("本地已存在该文件，当前认定${data.versionCode}已经静默下载完成")
                    Log.d(tag, "本地已存在该文件，当前认定${data.versionCode}已经静默下载完成")
                    hasSilentFile = true
                    btnCancel.text = context.getString(R.string.update_dialog_install_skip)
                    btnUpdate.text = context.getString(R.string.update_dialog_install_rightnow)
                    tvSilentHint.visibility = View.VISIBLE
                }
            }


            btnUpdate.setOnClickListener {
                if (data.downloadLink.isNullOrBlank()) {
                    TerminalConsoleManager.getInstance().logCallBack?.invoke("下载连接返回为空,无法下载")
                } else {
                    // Links starting with "market" never download; they go straight to the store
                    // app.
                    if (this@AppUpdateDialog.data.downloadLink?.startsWith("market") == true) {
                        TerminalConsoleManager.getInstance().logCallBack?.invoke("当前版本为跳转谷歌市场")
                        goGoogleMarket()
                        return@setOnClickListener
                    }
                    // Once either flag is set, further taps reinstall from the existing file
                    // instead of downloading again.
                    if (hasSilentFile || downloadFinish) {
                        TerminalConsoleManager.getInstance().logCallBack?.invoke("已下载完成,直接安装,不再进行下载")
                        installApk()
                    } else {
                        update()
                    }
                }
            }
            // Strategy "0" hides cancel, so the user must update. Strategy "2" offers the skip
            // checkbox. User-started checks get neither.
            if (!checkByUser) {
                if (data.updateStrategy?.code.equals("0")) {
                    hideCancel()
                } else if (data.updateStrategy?.code.equals("2")) {
                    llSkip.visibility = View.VISIBLE
                    llSkip.setOnClickListener {
                        // Flips the flag read by the cancel button and mirrors it in the checkbox
                        // background and tick icon.
                        skipSelect = !skipSelect
                        viewBinding.llSkipIvBg.setBackgroundResource(if (skipSelect) R.drawable.update_dialog_cb_select else R.drawable.update_dialog_cb_nor)
                        viewBinding.ivSkip.visibility = if (skipSelect) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * 跳转谷歌市场
     */
    private fun goGoogleMarket() {
        try {
            val uri: Uri = Uri.parse(data.downloadLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (customMarketPackage.isNullOrBlank()) {
                intent.setPackage("com.android.vending")
            } else {
                intent.setPackage(customMarketPackage)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            TerminalConsoleManager.getInstance().logCallBack?.invoke("跳转谷歌应用市场报错,原因:${e.message}")
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideCancel() {
        viewBinding.apply {
            btnCancel.visibility = View.GONE
            viewLine.visibility = View.GONE
        }
    }

    private fun update() {
        if (data.downloadLink.isNullOrBlank() || data.downloadLink?.let { Uri.parse(it).path }?.endsWith(".apk") == false) {
            Toast.makeText(
                context,
                context.getString(R.string.update_dialog_url_error),
                Toast.LENGTH_SHORT
            ).show()
            TerminalConsoleManager.getInstance().logCallBack?.invoke("链接配置异常,无法更新")
            return
        }
        if (getNetStatus(context).not()) {
            Toast.makeText(
                context,
                context.getString(R.string.update_dialog_network_error),
                Toast.LENGTH_SHORT
            ).show()
            TerminalConsoleManager.getInstance().logCallBack?.invoke("网络异常,无法更新")
            return
        }

        viewBinding.apply {
            // Setting the text to "0" matters: onFail reads this text to tell whether any
            // percentage was ever shown.
            tvProgress.text = "0"
            llUpdateBtn.visibility = View.GONE
            llLoading.visibility = View.VISIBLE
        }
        DownloadManager.getInstance()
            .download(
                context,
                data.downloadLink, apkFile?.absolutePath, object : DownloadListener {
                    override fun onProgress(total: Long, progress: Long) {
                        Log.e(tag, "$total,$progress")
                        // The total > 0 guard avoids division by zero when the size is unknown.
                        // Long division gives whole percents, e.g. progress 512 of total 2048
                        // gives "25".
                        if (total > 0) {
                            viewBinding.tvProgress.text =
                                round(
                                    (progress * 100 / total).toString()
                                )

                        }
                    }

                    override fun onFail(errorInfo: String?) {
                        // On failure the buttons come back, so the user can tap update again and
                        // retry.
                        viewBinding.llUpdateBtn.visibility = View.VISIBLE
                        viewBinding.llLoading.visibility = View.GONE
                        Log.e(tag, errorInfo ?: "下载失败")
                        when (downFailOpenBrowser) {
                            PlanBEnum.NONE -> {
                                TerminalConsoleManager.getInstance().logCallBack?.invoke("下载失败,吐司提示,失败原因:${errorInfo}")
                                Toast.makeText(
                                    context,
                                    errorInfo
                                        ?: context.getString(R.string.update_dialog_download_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            PlanBEnum.DIALOG_HINT -> {
                                // The browser fallback dialog opens only while the shown
                                // percentage is still "0". A failure after progress was displayed
                                // shows nothing under this plan.
                                if (viewBinding.tvProgress.text.toString() == "0") {
                                    TerminalConsoleManager.getInstance().logCallBack?.invoke("下载失败,触发弹框提示跳转浏览器预案")
                                    AppUpdateOpenBrowserDialog(context, data).show()
                                }
                            }
                            else -> {
                            }
                        }

                    }

                    override fun repeat() {
                        Log.e(tag, "下载重复")
                    }

                    override fun complete() {
                        TerminalConsoleManager.getInstance().logCallBack?.invoke("下载成功")
                        Log.e(tag, "下载完成")
                        // Setting downloadFinish lets a later tap on the update button install
                        // without downloading again, for example after the user leaves the
                        // permission screen.
                        mTaskId = null
                        downloadFinish = true

                        viewBinding.llUpdateBtn.visibility = View.VISIBLE
                        viewBinding.llLoading.visibility = View.GONE
                        viewBinding.btnUpdate.text =
                            context.getString(R.string.update_dialog_install_rightnow)
                        // Installs right away; if a check inside installApk stops the install, the
                        // relabelled button lets the user try again.
                        installApk()
                    }
                }
            )
    }

    /**
     * Returns false if any step in the chain is null. It only requires the INTERNET capability,
     * not a validated connection.
     */
    private fun getNetStatus(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (null == manager) {
            return false
        }
        val activeNetwork = manager.activeNetwork
        if (null == activeNetwork) {
            return false
        }
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
        if (null == networkCapabilities) {
            return false
        }
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun round(v: String): String {
        // Strings without a dot are returned unchanged. Otherwise the value is rounded half-up to
        // two decimals, e.g. "12.345" becomes "12.35".
        if (!v.contains(".")) return v
        return BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }


    /**
     * 使用FileProvider安装apk
     */
    fun installApk() {
        // Prefers the silently downloaded file when one was detected in initView; otherwise uses
        // the path built in initFilePath.
        val file = if (hasSilentFile) {
            DownLoadFileUtil.getSilentFile(context, apkFilePath, data.versionCode)
        } else {
            apkFile
        }
        if (file == null) {
            TerminalConsoleManager.getInstance().logCallBack?.invoke("安装报错,报错原因:目标文件找不到")
        }
        file?.apply {
            kotlin.runCatching {
                // A file the package manager cannot parse yields null, so nothing is installed and
                // nothing is logged. The return statements below exit installApk, because let and
                // runCatching are inline.
                context.packageManager?.getPackageArchiveInfo(absolutePath, 0)?.let { info ->
                    val packageName = info.packageName
                    // Refuses any archive whose package name differs from the running app's, so
                    // only an update of this same app is installed.
                    if (!TextUtils.equals(packageName, context.packageName)) {
                        TerminalConsoleManager.getInstance().logCallBack?.invoke("安装报错,报错原因:包名不匹配")
                        Log.e(tag, "包名不对，下载的包名${packageName}，应用自身包名${context.packageName}")
                        return
                    }
                    // The permission check runs only on API 26 through 29. When permission is
                    // missing, the user is sent to settings and the install stops; the caller has
                    // to call installApk again afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (!context.packageManager.canRequestPackageInstalls()) {
                            updateDialogFragment.startActivityForResult(
                                Intent(
                                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    Uri.parse("package:${context.packageName}")
                                ), APP_UPDATE_INSTALL_REQ
                            )
                            TerminalConsoleManager.getInstance().logCallBack?.invoke("安装报错,报错原因:未知应用权限未打开")
                            return
                        }
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The authority defaults to "<packageName>.fileprovider" and must match a
                    // provider declared for the app. If the file lies outside that provider's
                    // configured paths, getUriForFile throws, and onFailure logs the error.
                    intent.setDataAndType(
                        FileProvider.getUriForFile(
                            context,
                            if (fileProviderPath.isNullOrEmpty()) "${context.packageName}.fileprovider" else fileProviderPath
                                ?: "", this@apply
                        ), "application/vnd.android.package-archive"
                    )
                    context.startActivity(intent)
                }
            }.onFailure {
                TerminalConsoleManager.getInstance().logCallBack?.invoke("安装报错,报错原因:${it.message}")
                it.printStackTrace()
            }
        }
    }
}
