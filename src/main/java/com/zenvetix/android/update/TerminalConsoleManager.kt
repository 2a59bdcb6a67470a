/*
 * Holds one process-wide instance that builds the Retrofit client and service from the options
 * given to init, then forwards each query to a TerminalViewModel scoped to the calling activity,
 * filling product and application codes from those options. setDebug and setCurrentEnv must be
 * called before init, because init reads the debug flag and the base URL only once, when it builds
 * the client. All update checks share one request but differ in how they treat the VersionBean:
 * checkUpdate acts on the update strategy and skip records, while the two checkUpdateOnly variants
 * only report. updateDialogIsShowing is set by showUpdateDialog and cleared by the dialog's
 * dismiss callback, and while it is true any further dialog or checkUpdate call is dropped.
 */
package com.zenvetix.android.update

import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zenvetix.android.update.bean.AdsBean
import com.zenvetix.android.update.bean.AnnouncementBean
import com.zenvetix.android.update.bean.AppInfoListResult
import com.zenvetix.android.update.bean.ConsultativeBean
import com.zenvetix.android.update.bean.ConsultativeDetailBean
import com.zenvetix.android.update.bean.ConsultativeRecordReq
import com.zenvetix.android.update.bean.DocumentDetailBean
import com.zenvetix.android.update.bean.DocumentListBean
import com.zenvetix.android.update.bean.HistoryVersionBean
import com.zenvetix.android.update.bean.InterveneConfigBean
import com.zenvetix.android.update.bean.ReqVersionBean
import com.zenvetix.android.update.bean.SplashPageBean
import com.zenvetix.android.update.bean.TerminalOptionsBean
import com.zenvetix.android.update.bean.UpdateOptionReq
import com.zenvetix.android.update.bean.VersionBean
import com.zenvetix.android.update.http.TerminalConsoleService
import com.zenvetix.android.update.http.TerminalHeaderInterceptor
import com.zenvetix.android.update.http.TerminalHttpPageResult
import com.zenvetix.android.update.http.TerminalViewModel
import com.zenvetix.android.update.update.AppUpdateDialogFragment
import com.zenvetix.android.update.update.DownloadSilentManager
import com.zenvetix.android.update.utils.SpUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 单例，系统 更新 以及 数据接口请求 管理类
 */
class TerminalConsoleManager private constructor() {

    /**
     * The synchronized lazy delegate creates the instance on the first getInstance call, and only
     * once even if several threads call at the same time.
     */
    companion object {
        private val mInstance: TerminalConsoleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TerminalConsoleManager()
        }

        /**
         * JvmStatic lets Java callers write TerminalConsoleManager.getInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun getInstance() = mInstance
    }

    /**
     * 是否为测试模式
     */
    private var isDebug: Boolean = false

    /**
     * 日志回调
     */
    var logCallBack: ((message: String) -> Unit)? = null

    /**
     * 更新弹框是否已弹出
     */
    var updateDialogIsShowing: Boolean = false

    /**
     * 当前环境 0 测试  1 预发  2 正式
     */
    private var currentEnv: Int = 2
    /**
     * Day-only pattern in the default locale, so two checks on the same local day give the same
     * string, which is what the skip-day lookup in checkUpdate compares.
     */
    internal val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Both this and the service stay null until init runs, and the getters below throw rather than
     * return null.
     */
    private var mRetrofit: Retrofit? = null
    private var mTerminalConsoleService: TerminalConsoleService? = null


    /**
     * 初始化的参数
     */
    lateinit var options: TerminalOptionsBean
    /**
     * A JVM system property can override the default, and setCurrentEnv replaces it, but init
     * reads it only once, when it builds Retrofit.
     */
    private var mBaseUrl: String = System.getProperty("jt.terminal.url", "https://tcms.terminal.example/")
    val baseUrl: String
        get() = mBaseUrl

    /**
     * Throws IllegalStateException for any call made before init has created the service.
     */
    fun getTerminalConsoleService(): TerminalConsoleService {
        return mTerminalConsoleService
            ?: throw IllegalStateException("mTerminalConsoleService is null,Please init first")
    }

    /**
     * Same rule as the service getter: it is only usable after init.
     */
    fun getRetrofit(): Retrofit {
        return mRetrofit ?: throw IllegalStateException("mRetrofit is null,Please init first")
    }


    /**
     * 初始化
     * context 上下文，options 初始化参数
     */
    fun init(context: Context, options: TerminalOptionsBean) {
        // Stored first because the debug branch below and every request method read options;
        // calling init again rebuilds the client and replaces both the Retrofit instance and the
        // service.
        this.options = options
        SpUtils.init(context)
        var httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // The log level is fixed at this moment, so calling setDebug after init does not change
        // request logging.
        interceptor.setLevel(if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        // OkHttp runs application interceptors such as TerminalHeaderInterceptor before network
        // interceptors, so the logging interceptor sees requests after that interceptor has
        // handled them; connect, read and write each time out after 15 seconds.
        val okHttpClient: OkHttpClient = httpClientBuilder.addNetworkInterceptor(interceptor)
            .addInterceptor(TerminalHeaderInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
        // Retrofit rejects a base URL that does not end in a slash, so any override set through a
        // system property must keep the trailing slash.
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
        mTerminalConsoleService =
            mRetrofit?.create(TerminalConsoleService::class.java)
        // Only a debug-mode warning: an empty or null fileProviderPath is still accepted, and init
        // carries on either way.
        if (isDebug) {
            val apkFilePath = options.fileProviderPath
            if (apkFilePath == null || apkFilePath.isEmpty()) {
                Log.w(this.javaClass.name, "==================================================")
                Log.w(this.javaClass.name, "=             未设置自定义fileProvider             =")
                Log.w(this.javaClass.name, "=           确保你没有自定义的FileProvider          =")
                Log.w(this.javaClass.name, "=           如未自定义FileProvider请忽略            =")
                Log.w(this.javaClass.name, "==================================================")
            }
        }
    }

    /**
     * With no argument or null, the callback is removed and log messages are no longer forwarded.
     */
    fun setLogCallBackListener(logCallBack: ((message: String) -> Unit)? = null) {
        this.logCallBack = logCallBack
    }

    /**
     * 设置是否为测试模式
     * @param isDebug Boolean
     */
    fun setDebug(isDebug: Boolean = false) {
        // Takes effect only for a later init, since the log level and the fileProvider warning are
        // decided there.
        this@TerminalConsoleManager.isDebug = isDebug
    }

    /**
     * 设置当前环境
     * @param env 0 测试  1 预发  其他 正式
     */
    fun setCurrentEnv(env: Int) {
        // Any value other than 0 or 1 falls into the else branch, and each branch can be
        // overridden by its own system property; this must run before init to change the client's
        // base URL.
        currentEnv = env
        mBaseUrl = when (env) {
            0 -> System.getProperty("jt.terminal.test.url", "http://test-tcsapi.terminal-test.example/")
            1 -> System.getProperty("jt.terminal.uat.url", "https://uat-tcsapi.terminal.example/")
            else -> System.getProperty("jt.terminal.pro.url", "https://tcsapi.terminal.example/")
        }
    }


    /**
     * Both key getters read the lateinit options, so they throw if init has not been called.
     */
    fun getSignKey(): String? {
        return options.appSecret
    }

    fun getAppKey(): String? {
        return options.appKey
    }

    /**
     * 查询app升级信息
     * reqData：版本检测请求参数，为空时使用初始化参数；
     * clickByUser:是用户点击，还是自身检测
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun checkUpdate(
        context: FragmentActivity,
        reqData: ReqVersionBean? = null,
        clickByUser: Boolean = false,
        completeListener: (() -> Unit)? = null
    ) {
        // Returning here sends no request, so neither the callbacks nor completeListener run.
        if (updateDialogIsShowing) {
            Log.d(this.javaClass.name, "检测更新弹框已弹出，本次忽略")
            logCallBack?.invoke("检测更新弹框已弹出，本次请求忽略")
            return
        }
        getViewModel(context).checkUpdate(
            reqData,
            object : AbsTerminalHttpCallback<VersionBean>() {
                override fun onSuccess(data: VersionBean?) {
                    // A user-started check ignores the strategy and all skip records: null data
                    // shows the newest-version toast, and any other data opens the dialog.
                    if (clickByUser) {
                        if (data == null) {
                            logCallBack?.invoke("用户主动更新,已为最新版本")
                            Toast.makeText(
                                context,
                                context.getString(R.string.update_dialog_newest_toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        showUpdateDialog(data, true, context)
                        return
                    }
                    // Automatic check path: null data is only logged, and the strategy code
                    // decides what happens next.
                    if (data == null)
                        logCallBack?.invoke("系统自身检测更新,已为最新版本")
                    data?.let {
                        when {
                            // Strategy "3" only logs and shows nothing.
                            it.updateStrategy?.code == "3" -> {
                                logCallBack?.invoke("系统自身检测更新,升级策略,不提示升级")
                            }
                            // Strategy "4" starts DownloadSilentManager with the configured
                            // apkFilePath and shows no dialog.
                            it.updateStrategy?.code == "4" -> {
                                logCallBack?.invoke("系统自身检测更新,升级策略,静默下载")
                                DownloadSilentManager(context, options.apkFilePath, it).doWork()
                            }
                            else -> {
                                // Strategy "2" returns early if this versionCode was marked
                                // skipped, then applies a once-per-day rule; any other code, or a
                                // null strategy, goes straight to the dialog.
                                if (it.updateStrategy?.code == "2") {
                                    if (!it.versionCode.isNullOrBlank()) {
                                        if (SpUtils.getSkipVersion(it.versionCode!!)) {
                                            logCallBack?.invoke("系统自身检测更新,升级策略,弱提示,当前版本跳过更新")
                                            return
                                        }
                                    }
                                    val currentDate = simpleDateFormat.format(Date(System.currentTimeMillis()))
                                    // The first check on a given day records that day and then
                                    // shows the dialog, so a second automatic check later the same
                                    // day returns here; a null versionCode is keyed as an empty
                                    // string.
                                    if (SpUtils.getSkipDay(it.versionCode ?: "", currentDate)) {
                                        logCallBack?.invoke("系统自身检测更新,升级策略,弱提示,当天跳过更新")
                                        return
                                    } else {
                                        SpUtils.saveSkipDay(it.versionCode ?: "", currentDate)
                                    }
                                }
                                // clickByUser is always false on this path.
                                showUpdateDialog(it, clickByUser, context)
                            }
                        }
                    }
                }

                // The toast appears only for user-started checks, while the log callback gets
                // every failure.
                override fun onFailed(errorCode: Int?, errorMsg: String?) {
                    if (clickByUser) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                    logCallBack?.invoke("接口异常,异常code:${errorCode},异常提示:${errorMsg}")
                }

                // Passes straight through to completeListener; when onComplete fires is decided by
                // AbsTerminalHttpCallback and the view model.
                override fun onComplete() {
                    completeListener?.invoke()
                }
            })
    }


    /**
     * 弹出更新弹框
     * data: 更新信息
     * clickByUser:是否为用户点击
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    internal fun showUpdateDialog(
        data: VersionBean,
        clickByUser: Boolean = false,
        context: FragmentActivity
    ) {
        // Checked again because the flag may have been set while the checkUpdate request was in
        // flight, and because this internal method can be called on its own.
        if (updateDialogIsShowing) {
            Log.d(this.javaClass.name, "检测更新弹框已弹出，本次忽略")
            logCallBack?.invoke("检测更新弹框已弹出,本次弹框忽略弹出")
            return
        }
        // Set before show so that overlapping calls are blocked; only the dismiss callback clears
        // it, so a dialog that never dismisses keeps later dialogs blocked.
        updateDialogIsShowing = true
        AppUpdateDialogFragment.newInstance(
            data,
            clickByUser,
            options.apkFilePath,
            options.fileProviderPath,
            options.downFailOpenBrowser,
            options.customMarketPackage,
        ).also { dialog ->
            dialog.show(context.supportFragmentManager, "updateDialog")
            // Resetting the flag here is what allows a later check to show a dialog again.
            dialog.dismissCallBack {
                updateDialogIsShowing = false
            }
        }
    }

    /**
     * 仅检测更新
     * reqData：版本检测请求参数，为空时使用初始化参数；
     * listener：监听，返回是否需要检测更新的状态
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun checkUpdateOnly(
        context: FragmentActivity,
        reqData: ReqVersionBean? = null,
        listener: (Boolean) -> Unit
    ) {
        // Applies no skip-day rule and shows nothing; it reports true for any strategy other than
        // "3", or "2" with a skipped version, including "4" and a null strategy.
        getViewModel(context).checkUpdate(
            reqData,
            object : AbsTerminalHttpCallback<VersionBean>() {
                override fun onSuccess(data: VersionBean?) {
                    data?.let {
                        if (it.updateStrategy?.code == "3") {
                            listener(false)
                            return
                        }
                        // Only the skipped-version record is consulted here, not the per-day
                        // record that checkUpdate writes.
                        if (it.updateStrategy?.code == "2") {
                            if (!it.versionCode.isNullOrBlank()) {
                                if (SpUtils.getSkipVersion(it.versionCode!!)) {
                                    listener(false)
                                    return
                                }
                            }
                        }
                        // The elvis branch below reports false when the server returned no data.
                        listener(true)
                    } ?: listener(false)
                }

                // Failures are reported as false, the same as needing no update, so the listener
                // cannot tell the two apart.
                override fun onFailed(errorCode: Int?, errorMsg: String?) {
                    Log.d(this.javaClass.name, "$errorCode : $errorMsg")
                    listener(false)
                }
            })
    }

    /**
     * 仅检测更新，返回更新策略
     * reqData：版本检测请求参数，为空时使用初始化参数；
     * listener：监听，返回更新信息，无需更新或失败时为空
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun checkUpdateOnlyStatus(
        context: FragmentActivity,
        reqData: ReqVersionBean? = null,
        listener: (VersionBean?) -> Unit
    ) {
        getViewModel(context).checkUpdate(
            reqData,
            object : AbsTerminalHttpCallback<VersionBean>() {
                override fun onSuccess(data: VersionBean?) {
                    // Reports null when versionCode is null or empty or no strategy is set;
                    // otherwise it returns the data as is, without checking any skip records.
                    if (data?.versionCode.isNullOrEmpty() || data?.updateStrategy == null) {
                        listener(null)
                    } else {
                        listener(data)
                    }
                }

                // A failed request also yields null, so null means either that no update is needed
                // or that the request failed.
                override fun onFailed(errorCode: Int?, errorMsg: String?) {
                    Log.d(this.javaClass.name, "$errorCode : $errorMsg")
                    listener(null)
                }
            })
    }


    /**
     * 根据ID查询留言咨询答案
     * consultativeCode 咨询ID
     * 查询留言咨询答案
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun queryConsultativeByCode(
        context: FragmentActivity,
        consultativeCode: String,
        listener: AbsTerminalHttpCallback<ConsultativeBean>
    ) {
        // productCode comes from the init options, so this throws before init.
        getViewModel(context).queryConsultativeByCode(
            options.productCode,
            consultativeCode,
            listener
        )
    }

    /**
     * 获取最新版本的下载地址
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * listener：获取最新版本的下载地址
     */
    fun getDownloadUrl(
        context: FragmentActivity,
        listener: AbsTerminalHttpCallback<VersionBean>
    ) {
        // Uses the init appCode; the result arrives through the same VersionBean callback type as
        // the update check.
        getViewModel(context).getNewestVersion(
            options.appCode,
            listener
        )
    }

    /**
     * 获取广告图片
     * context: 上下文
     * adCode：广告编码
     * listener：获取广告图片回调
     */
    fun getAppAdList(
        context: FragmentActivity,
        adCode: String,
        listener: AbsTerminalHttpCallback<AdsBean>
    ) {
        // adCode is the only caller-supplied value; the application and product codes always come
        // from options.
        getViewModel(context).getAdvertisingByCode(
            adCode,
            applicationCode = options.appCode,
            productCode = options.productCode,
            listener
        )
    }

    /**
     * 自定义日志上传
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * list：问题日志
     */
    fun saveConsultativeOperationRecord(
        context: FragmentActivity,
        list: List<ConsultativeRecordReq>,
        listener: AbsTerminalHttpCallback<Any>? = null
    ) {
        // The listener is optional, so with the default null the records are sent without any
        // result being delivered.
        getViewModel(context).saveConsultativeOperationRecord(
            productCode = options.productCode,
            list,
            listener
        )
    }


    /**
     * 查询应用历史版本信息（带分页）
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * current：当前页码，默认为1
     * size：页面大小，默认为10
     * updateOption：提交查询条件。
     systemTypeCode：系统类型。
     applicationCode：应用编码。
     versionCode：终端版本号
     * listener：版本检查回调
     */
    fun versionHistory(
        context: FragmentActivity,
        current: Int = 1,
        size: Int = 10,
        updateOption: UpdateOptionReq? = null,
        listener: AbsTerminalHttpCallback<TerminalHttpPageResult<HistoryVersionBean>>
    ) {
        // current and size are passed through unchanged (page 1 and 10 items by default), and
        // updateOption may be null.
        getViewModel(context).versionHistory(
            options.appCode,
            current,
            size,
            updateOption,
            listener
        )
    }


    /**
     * 应用公告查询
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * listener:应用公告查询
     */
    fun getAnnouncementInfoByCode(
        context: FragmentActivity,
        listener: AbsTerminalHttpCallback<List<AnnouncementBean>>
    ) {
        // Both codes come from the init options; the caller supplies only the listener.
        getViewModel(context).getAnnouncementInfoByCode(
            options.appCode,
            options.productCode,
            listener
        )
    }

    /**
     * 启动页查询
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * listener：启动页查询回调
     */
    fun getStartPageInfo(
        context: FragmentActivity,
        listener: AbsTerminalHttpCallback<SplashPageBean>
    ) {
        // Keyed only by the init appCode.
        getViewModel(context).getStartPageInfo(
            options.appCode,
            listener
        )
    }

    /**
     * 提交问题反馈
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun saveProblemFeedback(
        context: FragmentActivity,
        problemType: String,
        respondentsId: String,
        respondentsTime: String,
        problemTitle: String,
        problemDetail: String,
        listener: AbsTerminalHttpCallback<Boolean>
    ) {
        // appCode and productCode are prepended from options ahead of the caller's feedback
        // fields, which are passed through unchanged.
        getViewModel(context).saveProblemFeedback(
            options.appCode,
            options.productCode,
            problemType,
            respondentsId,
            respondentsTime,
            problemTitle,
            problemDetail,
            listener
        )
    }

    /**
     * 查询常见问题咨询
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun queryConsultativeByProductCode(
        context: FragmentActivity,
        listener: AbsTerminalHttpCallback<List<ConsultativeDetailBean>>
    ) {
        // Keyed only by the init productCode.
        getViewModel(context).queryConsultativeByProductCode(
            options.productCode,
            listener
        )
    }

    /**
     * 查询产品说明书列表
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     */
    fun queryDocumentList(
        context: FragmentActivity,
        listener: AbsTerminalHttpCallback<List<DocumentListBean>>
    ) {
        // Keyed only by the init productCode.
        getViewModel(context).queryDocumentList(
            options.productCode,
            listener
        )
    }

    /**
     * 查询产品所属应用下数据列表
     * context: 上下文，传入当前页面，不推荐传入applicationContext
     * systemType 默认为H5,终端类型 H5、Android、iOS
     */
    fun queryAppList(
        context: FragmentActivity,
        applicationCodes: List<String>? = null,
        systemTypes: List<String>? = mutableListOf("H5"),
        listener: AbsTerminalHttpCallback<AppInfoListResult>
    ) {
        // Omitting systemTypes sends ["H5"], but passing null explicitly forwards null instead of
        // that default.
        getViewModel(context).queryAppList(
            options.productCode,
            applicationCodes,
            systemTypes,
            listener
        )
    }

    /**
     * 查询产品说明书详情
     * context: 上下文
     * documentCode:产品说明书编码
     * listener：查询回调
     */
    fun queryDocumentDetail(
        context: FragmentActivity,
        documentCode: String,
        listener: AbsTerminalHttpCallback<DocumentDetailBean>
    ) {
        // documentCode is combined with the init productCode.
        getViewModel(context).queryDocumentDetail(
            options.productCode,
            documentCode,
            listener
        )
    }

    /**
     * 应用干预配置列表
     * context: 上下文
     * applicationCode:应用编码，为空时使用初始化参数中的应用编码
     * interveneVersion:干预配置版本，为空时传-1
     * listener：查询回调
     */
    fun queryInterveneConfigList(
        context: FragmentActivity,
        applicationCode: String? = null,
        interveneVersion: Int? = null,
        listener: AbsTerminalHttpCallback<InterveneConfigBean>
    ) {
        // A null applicationCode falls back to options.appCode, and a null interveneVersion is
        // sent as -1.
        getViewModel(context).queryInterveneConfigList(
            applicationCode ?: options.appCode,
            interveneVersion ?: -1,
            listener
        )
    }


    /**
     * 获取更新检查接口的排序后参数map
     * reqData: 更新请求实体信息
     */
    fun getVersionCheckReqMap(reqData: ReqVersionBean? = null): SortedMap<String, Any?> {
        // Each field of reqData overrides the init value on its own, so a reqData that only sets
        // appCode still uses options.version.
        val versionCode: String = reqData?.versionCode ?: options.version
        val applicationCode: String = reqData?.appCode ?: options.appCode
        // 1 when the device lists any 64-bit ABI, otherwise 0.
        val bitType: Int = if (Build.SUPPORTED_64_BIT_ABIS.isNullOrEmpty()) 0 else 1
        // 参数进行排序
        return sortedMapOf(
            "versionCode" to versionCode, // 版本编码
            "applicationCode" to applicationCode, // 应用编码
            "systemType" to "Android", // 系统类型：IOS或者Android
            "deviceNumber" to options.deviceNumber,
            "bitType" to bitType,
            "systemVersion" to "Android" + Build.VERSION.RELEASE,
            "unitType" to (Build.BRAND + "_" + Build.MODEL),
            "grayCoded" to reqData?.grayCoded,
            "mobileNumber" to reqData?.mobileNumber,
            "networkType" to reqData?.networkType,
            "ipAddress" to reqData?.ipAddress,
            "latitudeAndLongitude" to reqData?.latitudeAndLongitude,
        )
    }


    /**
     * The activity is the ViewModelStoreOwner, so repeated calls from the same activity reuse one
     * TerminalViewModel and different activities get separate ones; NewInstanceFactory needs a
     * no-argument constructor.
     */
    private fun getViewModel(context: FragmentActivity) =
        ViewModelProvider(context, ViewModelProvider.NewInstanceFactory()).get(
            TerminalViewModel::class.java
        )


}
