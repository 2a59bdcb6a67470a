/*
 * Hosts the app's four bottom tabs as fragments kept alive in one container, switching between
 * them by hiding and showing rather than replacing, and gates the order and members tabs behind a
 * non-empty session id. On each start that follows a stop it refreshes cached server data into
 * preferences, private files and the application object: remark tags, the level table, the pickup
 * and drop-off switches, and the province/city/area tree with its version file. It also routes
 * entry points to other screens: launch extras, push payloads, deep links, a tab-select broadcast,
 * and the update check, whose result can start the sign-in prompts. Every tab change passes
 * through selectFragment, which needs hideFragment to queue its hides first in the same
 * transaction.
 */
package com.mivonia.JTClient.ui_new

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import com.bytedance.applog.AppLog
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.reflect.TypeToken
import com.huawei.hms.api.HuaweiApiAvailability
import com.zenvetix.android.log.JTrack
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseMainAppCompatActivity
import com.mivonia.JTClient.databinding.ActivityMainLayoutBinding
import com.mivonia.JTClient.model.Request.ReqFindCommonRemarkList
import com.mivonia.JTClient.model.Response.RspAreaVersion
import com.mivonia.JTClient.model.Response.RspCommonRemarkList
import com.mivonia.JTClient.model.Response.RspPointAndLevel
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.model.Response.RsqPickupDropoffService
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.multipleflutters.NearByActivity
import com.mivonia.JTClient.multipleflutters.NearByHmsActivity
import com.mivonia.JTClient.multipleflutters.WithDrawCoinDetailActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.coupon.MyCouponActivity
import com.mivonia.JTClient.ui.home.TrackingOrderFindActivity
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.ui.me.InputReferalCodeActivity
import com.mivonia.JTClient.ui.member.UserSignActivity
import com.mivonia.JTClient.ui_new.home.HomeFragment
import com.mivonia.JTClient.ui_new.member_benefits.MemberBenefitsNewFragment
import com.mivonia.JTClient.ui_new.mine.MeFragment
import com.mivonia.JTClient.ui_new.orderlist.MyOrderListPage
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DateUtil
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.version.ConsoleManager
import com.therouter.TheRouter
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * 主页
 */
class MainActivity : BaseMainAppCompatActivity<ActivityMainLayoutBinding>() {

    private val TAG = "MainActivity"
    private var isApplyNotifyPers = false   // 是否申请通知权限
    private var aboutMeFragment: MeFragment? = null
    private var membersFragment: MemberBenefitsNewFragment? = null
    private var myOrderFragment: MyOrderListPage? = null
    private var homeFragment: HomeFragment? = null
    /**
     * Resource id of the tab last passed to selectFragment, not a position index.
     */
    private var lastIndex = 0   // bottom Navigation显示的tab id

    /**
     * Area version from the latest checkAreaVersion response; writeCities is only started after
     * this is set, and writeCitiesVersion persists this field rather than a value passed in.
     */
    private var citiesVersion: RspAreaVersion? = null

    private val UPDATATIPS = 101
    /**
     * Shared by verdictLogin and the widget login prompt; each call replaces it with a new dialog,
     * and the confirm callback dismisses whichever dialog the field holds at that moment.
     */
    private var dialog: AlertDialog? = null
    /**
     * Limits the sign-in screen to once per activity instance even if msgOrSignIn runs again;
     * initOperation resets it.
     */
    private var isSignInDisplay = false  // 是否显示过签到页面
    private var userInfo: RspUserProfile? = null
    private var requestCode: Int? = null
    private var isGoLogin: Boolean? = false
    /**
     * Gate for onResume: it starts true so the first resume refreshes, is cleared by that resume
     * and is set again in onStop, so a resume that follows only a pause skips the network calls.
     */
    private var isRefreshEnable = true
    private var mainBroadCast: MainBroadCast? = null
    /**
     * Key inside the outer FCM JSON whose value is the inner payload, itself a JSON string.
     */
    private val KEY_EXTRAS = "n_extras"
    /**
     * The result launcher is registered before the base setup runs, because activity-result
     * launchers must be registered before the activity reaches the STARTED state. The receiver is
     * created once and listens for the "select_main_tab" action through the app's broadcast
     * manager; onDestroy unregisters it.
     */
    override fun initOperation() {
        themeColor = Color.WHITE
        registerForActivityResultCommon()
        super.initOperation()
        isSignInDisplay = false
        isGoLogin = intent.getBooleanExtra("goLogin", false)
        SharePreferenceUitls.put(this, "skipLoginScreen", true)
        if (mainBroadCast == null) {
            mainBroadCast = MainBroadCast(this@MainActivity)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("select_main_tab")
        BroadCastManager.getInstance().registerReceiver(this,mainBroadCast,intentFilter)
        JTrack.upload(this, null, false, false, false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notification and deep-link handling is deferred 100 ms through a handler on the current
        // looper, so it runs after onCreate has returned. JPush extras take precedence over FCM
        // extras, which take precedence over intent data; only the first one present is handled.
        Handler().postDelayed({
            val extrasJPush = intent.getStringExtra("cn.jpush.android.EXTRA")
            val extrasJMessage = intent.getStringExtra("JMessageExtra")
            if (!TextUtils.isEmpty(extrasJPush)) {
                processJPushNotification(intent)
            } else if (!TextUtils.isEmpty(extrasJMessage)) {
                processFcmNotification(intent)
            } else if (intent.data != null) {
                val uri = intent.data
                // Only links with the "jtapp" scheme and this one host are handled. initDone is
                // called for any such link, while the coupon screen opens only for the /coupon
                // path and a non-empty session id.
                if (null != uri && uri.scheme == "jtapp" && uri.host == "app-certification.courier.example") {  // 应用深链接
                    JtApplication.getInstance().initDone()
                    if (uri.path == "/coupon" && !TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                        val myCouponIntent = Intent(this@MainActivity, MyCouponActivity::class.java)
                        myCouponIntent.putExtra("Weight", "0")
                        myCouponIntent.putExtra("Type", "showMyVoucher")
                        startActivity(myCouponIntent)
                    }
                }
            }
        }, 100)
        // Runs on every creation; its result comes back through activityResultLauncher.
        updateAppCheck()

        // AppLog gets the user id only while a session id is present; otherwise null is passed.
        if (JtApplication.getInstance().getSessionId() != null && !TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            AppLog.setUserUniqueID(BuriedPoint.userUniqueId())
        } else {
            AppLog.setUserUniqueID(null)
        }
    }

    /**
     * The four refreshes, manageWidget and the font setup run once per start cycle (see
     * isRefreshEnable). The typeface is loaded from assets on each such cycle and applied to the
     * four tab labels.
     */
    override fun onResume() {
        super.onResume()
        if (!isRefreshEnable) return
        isRefreshEnable = false
        getSprinterRemarkTags()
        // Besides its request, checkAreaVersion starts a background read of the cached area tree.
        checkAreaVersion()
        getPointAndLevel()
        getPickupAndDropoffService()
        // Runs after the fetches are queued; it acts on launch extras and then strips them from
        // the intent.
        manageWidget()

        val typeface = Typeface.createFromAsset(assets, "fonts/SourceSansPro-SemiBold.ttf")
        binding.navigationHome.setTypeface(typeface)
        binding.navigationMyOrder.setTypeface(typeface)
        binding.navigationHelp.setTypeface(typeface)
        binding.navigationAboutMe.setTypeface(typeface)

    }

    override fun onStop() {
        super.onStop()
        // Re-arms the refresh, so returning after another screen fully covered this one fetches
        // again.
        isRefreshEnable = true
    }

    /**
     * Used by MainBroadCast; the selection passes through the listener installed in setListener,
     * so the login gate applies here too.
     */
    fun otherJumpEnter(id: Int) {
        binding.bottomNavigation.check(id)
    }

    override fun setListener() {
        // Without a session the order and members tabs are refused: a login prompt is shown, home
        // is selected directly and the bar is moved back to home before returning, so the checked
        // item and the visible fragment stay in step. Home and the me tab open without a session.
        binding.bottomNavigation.setOnCheckedChangeListener { _, checkedId ->
            //需要登录的选项
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                when (checkedId) {
                    R.id.navigationMyOrder, R.id.navigationHelp -> {
                        verdictLogin()
                        //需要重置到home页
                        selectFragment(R.id.navigationHome)
                        binding.bottomNavigation.check(R.id.navigationHome)
                        return@setOnCheckedChangeListener
                    }
                }
            }
            selectFragment(checkedId)
        }

        //默认显示home首页
        binding.bottomNavigation.check(R.id.navigationHome)
    }

    private fun selectFragment(selectId: Int) {
        // One transaction per switch: hideFragment first queues hides for every existing tab
        // fragment, then the target is either created and added to flMain or shown. Transaction
        // operations run in order, so the show queued here overrides the hide queued for the same
        // fragment. Each tab fragment is created at most once per activity instance and kept
        // afterwards.
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(selectId, transaction)
        when (selectId) {
            R.id.navigationHome -> {
                if (null == homeFragment) {
                    homeFragment = HomeFragment()
                    // Only the home fragment gets its visible hint at creation; the others get
                    // theirs from hideFragment when a later switch finds them already created.
                    homeFragment!!.userVisibleHint = true
                    transaction.add(R.id.flMain, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }

                // The selected label gets the gradient and the other three get white; every branch
                // sets all four, so no earlier highlight is left behind.
                binding.navigationHome.setBackgroundResource(R.drawable.bg_gradient_f0e60000)
                binding.navigationMyOrder.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationHelp.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationAboutMe.setBackgroundResource(R.color.color_FFFFFF)
            }
            R.id.navigationMyOrder -> {
                if (null == myOrderFragment) {
                    myOrderFragment = MyOrderListPage()
                    // Added with a tag, so the order list can be found as "MyOrderListPageTag" in
                    // the fragment manager.
                    transaction.add(R.id.flMain, myOrderFragment!!, "MyOrderListPageTag")
                } else {
                    transaction.show(myOrderFragment!!)
                }

                binding.navigationMyOrder.setBackgroundResource(R.drawable.bg_gradient_f0e60000)
                binding.navigationHome.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationHelp.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationAboutMe.setBackgroundResource(R.color.color_FFFFFF)
            }
            R.id.navigationHelp -> {
                if (null == membersFragment) {
                    membersFragment = MemberBenefitsNewFragment()
                    transaction.add(R.id.flMain, membersFragment!!)
                } else {
                    transaction.show(membersFragment!!)
                    // Only a reused members fragment is asked to refresh; a freshly added one is
                    // not.
                    membersFragment!!.refresh()
                }

                binding.navigationHelp.setBackgroundResource(R.drawable.bg_gradient_f0e60000)
                binding.navigationMyOrder.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationHome.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationAboutMe.setBackgroundResource(R.color.color_FFFFFF)
            }
            R.id.navigationAboutMe -> {
                if (null == aboutMeFragment) {
                    aboutMeFragment = MeFragment()
                    transaction.add(R.id.flMain, aboutMeFragment!!)
                } else {
                    transaction.show(aboutMeFragment!!)
                }

                binding.navigationAboutMe.setBackgroundResource(R.drawable.bg_gradient_f0e60000)
                binding.navigationMyOrder.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationHelp.setBackgroundResource(R.color.color_FFFFFF)
                binding.navigationHome.setBackgroundResource(R.color.color_FFFFFF)
            }
        }
        // Commits synchronously and is allowed after state is saved, so the fragment fields and
        // the visible tab are updated before this returns, at the cost that a change made after
        // state saving may not survive a restore.
        transaction.commitNowAllowingStateLoss()
        lastIndex = selectId
    }

    private fun hideFragment(selectId: Int, transaction: FragmentTransaction) {
        // Queues a hide for every non-null tab fragment, the target included, and sets visible
        // hints so that only the target reports true. For example, switching to the me tab with
        // home and orders already created hides both and marks them false, and if the me fragment
        // exists it is hidden and marked true; selectFragment then shows it. An id outside the
        // four tabs queues nothing.
        when (selectId) {
            R.id.navigationHome -> {
                if (null != myOrderFragment) {
                    transaction.hide(myOrderFragment!!)
                    myOrderFragment!!.setUserVisibleHint(false)
                }
                if (null != membersFragment) {
                    transaction.hide(membersFragment!!)
                    membersFragment!!.setUserVisibleHint(false)
                }
                if (null != aboutMeFragment) {
                    transaction.hide(aboutMeFragment!!)
                    aboutMeFragment!!.setUserVisibleHint(false)
                }
                if (null != homeFragment) {
                    transaction.hide(homeFragment!!)
                    homeFragment!!.setUserVisibleHint(true)
                }
            }
            R.id.navigationMyOrder -> {
                if (null != membersFragment) {
                    transaction.hide(membersFragment!!)
                    membersFragment!!.setUserVisibleHint(false)
                }
                if (null != aboutMeFragment) {
                    transaction.hide(aboutMeFragment!!)
                    transaction.hide(aboutMeFragment!!)
                    aboutMeFragment!!.setUserVisibleHint(false)
                }
                if (null != homeFragment) {
                    transaction.hide(homeFragment!!)
                    homeFragment!!.setUserVisibleHint(false)
                }
                if (null != myOrderFragment) {
                    transaction.hide(myOrderFragment!!)
                    myOrderFragment!!.setUserVisibleHint(true)
                }
            }
            R.id.navigationHelp -> {
                if (null != homeFragment) {
                    transaction.hide(homeFragment!!)
                    homeFragment!!.setUserVisibleHint(false)
                }
                if (null != myOrderFragment) {
                    transaction.hide(myOrderFragment!!)
                    myOrderFragment!!.setUserVisibleHint(false)
                }
                if (null != aboutMeFragment) {
                    transaction.hide(aboutMeFragment!!)
                    aboutMeFragment!!.setUserVisibleHint(false)
                }
                if (null != membersFragment) {
                    transaction.hide(membersFragment!!)
                    membersFragment!!.setUserVisibleHint(true)
                }
            }
            R.id.navigationAboutMe -> {
                if (null != homeFragment) {
                    transaction.hide(homeFragment!!)
                    homeFragment!!.setUserVisibleHint(false)
                }
                if (null != myOrderFragment) {
                    transaction.hide(myOrderFragment!!)
                    myOrderFragment!!.setUserVisibleHint(false)
                }
                if (null != membersFragment) {
                    transaction.hide(membersFragment!!)
                    membersFragment!!.setUserVisibleHint(false)
                }
                if (null != aboutMeFragment) {
                    transaction.hide(aboutMeFragment!!)
                    aboutMeFragment!!.setUserVisibleHint(true)
                }
            }
        }
    }

    private fun getSprinterRemarkTags() {
        // Requests the common remark list with remarkType "2" and caches its tags in preferences
        // under "sprinterTags". A null response, a failed validation or an empty body returns
        // early and leaves the cached list unchanged.
        val reqData = ReqFindCommonRemarkList()
        reqData.remarkType = "2"
        var subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
            if (null == data || !ResponseEntity.validateNotException(this@MainActivity, data) || null == data.body()) {
                return@SubscriberOnNextListener
            }
            val responseEntity = data.body()
            if (!TextUtils.isEmpty(responseEntity?.data)) {
                val remarkList = ResponseEntity.fromJson<RspCommonRemarkList?>(data, RspCommonRemarkList::class.java)
                if (null != remarkList) {
                    // A response without remarkTags also keeps the old cache rather than clearing
                    // it.
                    if (null != remarkList!!.remarkTags) {
                        SharePreferenceUitls.setDataList(this@MainActivity, "sprinterTags", remarkList!!.remarkTags)
                    }
                }
            }
        }

        /**
         * HTTP请求回调
         */
        var progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

        // request is taken from the application object when not yet set; the same lazy step comes
        // before every request in this class.
        if (null == request) {
            request = JtApplication.getInstance().request
        }
        val reqEntity = RequestDataEntity(reqData)
        request?.findCommonRemarkList(reqEntity.toString(), progressSubscriber)
    }

    private fun checkAreaVersion() {
        // Reads the cached tree on its own thread while the version request is in flight, so the
        // global tree gets filled from disk even when the server version turns out to match.
        readCities()
        val reqEntity = RequestDataEntity()
        var subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
            try {
                if (null == data || !ResponseEntity.validateNotException(this@MainActivity, data) || null == data.body()) {
                    return@SubscriberOnNextListener
                }
                val responseEntity = data.body()
                if (!TextUtils.isEmpty(responseEntity?.data)) {
                    var version = ResponseEntity.fromJson<RspAreaVersion?>(data, RspAreaVersion::class.java)
                    if (null != version) {
                        // Kept in the field so that writeCitiesVersion, run after a later
                        // download, saves exactly this version.
                        citiesVersion = version
                        // Blocking read of the saved version; null when the file is missing or
                        // unreadable.
                        var localCitiesVer = loadCitiesVersion()

                        println("dbg_, 缓存的版本号：" + localCitiesVer?.version)
                        println("dbg_, 缓存的版本号：" + citiesVersion?.version)

                        // A fresh download runs when either version is missing or empty, when they
                        // differ, or when the global tree is absent, has no provinces or its first
                        // province has no cities. Example: cached "5" and server "6" downloads,
                        // while "6" on both sides with a loaded tree only reads the cache again.
                        if (null == localCitiesVer || citiesVersion == null || TextUtils.isEmpty(localCitiesVer.version) ||
                                TextUtils.isEmpty(citiesVersion?.version) || localCitiesVer.version != (citiesVersion?.version ?: "")
                                || JtApplication.getInstance().proCityAreas == null
                                || JtApplication.getInstance().proCityAreas.ProCityAreas == null
                                || JtApplication.getInstance().proCityAreas.ProCityAreas.size <= 0 ||
                                JtApplication.getInstance().proCityAreas.ProCityAreas[0].ChildNodes == null
                                || JtApplication.getInstance().proCityAreas.ProCityAreas[0].ChildNodes.size <= 0) {
                            writeCities()
                        } else {
                            readCities()
                        }
                    }
                }
            } catch (e: RuntimeException) {
                // Runtime errors from parsing or the checks are printed and dropped, which leaves
                // the cached data as it was.
                e.printStackTrace()
            }
        }
        val progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

        if (null == request) {
            request = JtApplication.getInstance().request
        }
        request?.let {
            println("dbg_, checkAreaVersion() findAreaVersion data：$reqEntity")
            it.findAreaVersion(reqEntity.toString(), progressSubscriber)
        }

    }

    /**
     * 构建省市区映射的map
     */
    fun setProCityAreasMap(proCityAreas: RspProCityAreas) {
        // Maps each display path, built from mappingName with a fallback to Name at every level,
        // to the canonical path made of the area's own province and city fields plus its Name.
        // Example: province mapping empty and Name "P", city mapping "Q2", area Name "X" with no
        // mapping, area.province "P" and area.city "Q" give the key "P/Q2/X" and the value
        // "P/Q/X". Paths that are equal are not stored, a repeated key keeps the last value, and
        // the finished map replaces the global one in a single assignment.
        val map = HashMap<String, String>()
        for (pro in proCityAreas.ProCityAreas) {
            var mProvince = pro.mappingName
            if (null == mProvince || mProvince == "") {
                mProvince = pro.Name
            }
            for (city in pro.ChildNodes) {
                var mCity = city.mappingName
                if (null == mCity || mCity == "") {
                    mCity = city.Name
                }
                for (area in city.ChildNodes) {
                    val province = area.province
                    // This local shadows the loop's city node and holds the area's city field.
                    val city = area.city
                    val subArea = area.Name
                    var mArea = area.mappingName
                    if (null == mArea || mArea == "") {
                        mArea = subArea
                    }
                    // Areas lacking any of the three canonical parts are left out of the map.
                    if (province.isNullOrEmpty() || city.isNullOrEmpty() || subArea.isNullOrEmpty()
                            || province == "" || city == "" || subArea == ""
                    ) continue
                    val instPro = "$province/$city/$subArea"
                    var mInstPro = "$mProvince/$mCity/$mArea"
                    if (instPro != mInstPro) {
                        map.put(mInstPro, instPro)
                    }
                }
            }
        }
        JtApplication.getInstance().proCityAreasMap = map
    }

    /**
     * 读取省市区数据，并设置给全局对象
     */
    fun readCities() {
        // Runs on a new plain thread, so the global tree and map are assigned off the main thread
        // at some point after this returns. A missing or unreadable "JTProCityAreas" file, or a
        // stored object of another type, is printed and leaves the globals as they were.
        Thread {
            var objIn: ObjectInputStream? = null
            try {
                objIn = ObjectInputStream(openFileInput("JTProCityAreas"))
                val rspProCityAreas = objIn.readObject() as RspProCityAreas
                JtApplication.getInstance().proCityAreas = rspProCityAreas
                setProCityAreasMap(rspProCityAreas)
                objIn.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // Closes again in case the read failed before the close above.
                    objIn?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    fun loadCitiesVersion(): RspAreaVersion? {
        // Blocking read of the private file "JTCitiesVersion"; any exception, a missing file
        // included, yields null, which checkAreaVersion treats as a reason to download.
        var objIn: ObjectInputStream? = null
        var rspAreaVersion: RspAreaVersion? = null
        try {
            objIn = ObjectInputStream(openFileInput("JTCitiesVersion"))
            rspAreaVersion = objIn.readObject() as RspAreaVersion
            objIn.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rspAreaVersion
    }

    /**
     * 请求城市数据并保存缓存
     */
    fun writeCities() {
        // Fetches the full area tree with a request wrapping an empty RspProCityAreas, installs
        // the tree and the map as globals at once, then serializes the tree in a coroutine on the
        // IO dispatcher. That scope is created on the spot and is not tied to this activity, so
        // the write goes on after the activity is destroyed.
        val reqEntity = RequestDataEntity(RspProCityAreas())
        val subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
            try {
                if (data == null || !ResponseEntity.validateNotException(this@MainActivity, data) || data.body() == null) {
                    return@SubscriberOnNextListener
                }
                val responseEntity = data.body()
                if (!TextUtils.isEmpty(responseEntity?.data)) {
                    val rspProCityAreas = ResponseEntity.fromJson(data, RspProCityAreas::class.java)
                    if (rspProCityAreas != null) {
                        JtApplication.getInstance().proCityAreas = rspProCityAreas
                        setProCityAreasMap(rspProCityAreas)
                        //使用协程IO调用
                        CoroutineScope(Dispatchers.IO).launch {
                            var objOut: ObjectOutputStream? = null
                            try {
                                objOut = ObjectOutputStream(openFileOutput("JTProCityAreas", Context.MODE_PRIVATE))
                                objOut!!.writeObject(rspProCityAreas)
                                // The version file is written only after writeObject for the tree
                                // returns, so a failed tree write leaves the version file
                                // unchanged and a later check can trigger another download.
                                writeCitiesVersion()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                try {
                                    objOut?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    }
                }
            } catch (e: RuntimeException) {
                // Parse errors are printed only; the globals and files keep their previous
                // contents.
                e.printStackTrace()
            }
        }

        val progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

        if (null == request) {
            request = JtApplication.getInstance().request
        }
        request?.findProCityArea(reqEntity.toString(), progressSubscriber)
    }

    /**
     * Serializes the citiesVersion field, which may be null, into the private file
     * "JTCitiesVersion", replacing its earlier content; errors are printed only.
     */
    fun writeCitiesVersion() {
        var objOut: ObjectOutputStream? = null

        try {
            objOut = ObjectOutputStream(openFileOutput("JTCitiesVersion", Context.MODE_PRIVATE))
            objOut!!.writeObject(citiesVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                objOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 等级说明
     */
    private fun getPointAndLevel() {
        // Fetches the level table as a JSON list and caches it under "pointAndLevel"; the
        // TypeToken supplies the generic List type for parsing.
        val reqEntity = RequestDataEntity()
        val subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
            try {

                if (data == null || !ResponseEntity.validateNotException(this@MainActivity, data) || data.body() == null) {
                    return@SubscriberOnNextListener
                }
                val responseEntity = data.body()
                if (!TextUtils.isEmpty(responseEntity?.data)) {
                    val getPointAndLevel = ResponseEntity.fromJsonList<RspPointAndLevel>(data, object : TypeToken<List<RspPointAndLevel>>() {}.type) as List<RspPointAndLevel>?
                    if (getPointAndLevel != null) {
                        // Reached only with a parsed list; an empty or failed response keeps the
                        // earlier cached list.
                        SharePreferenceUitls.setDataList(this@MainActivity, "pointAndLevel", getPointAndLevel)
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        val progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

        if (null == request) {
            request = JtApplication.getInstance().request
        }
        request?.getPointAndLevel(reqEntity.toString(), progressSubscriber)
    }

    /**
     * 取件/寄件服务
     */
    private fun getPickupAndDropoffService() {
        // Both switches are reset to 1 before the request, so a failed or empty response leaves
        // them at 1 rather than at the last server values.
        SharePreferenceUitls.put(this, "pickupSwitch", 1)
        SharePreferenceUitls.put(this, "dropoffSwitch", 1)
        val reqEntity = RequestDataEntity()

        val subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
            try {
                if (data == null || !ResponseEntity.validateNotException(this@MainActivity, data) || data.body() == null) {
                    return@SubscriberOnNextListener
                }
                val responseEntity = data.body()
                if (!TextUtils.isEmpty(responseEntity?.data)) {
                    val rspPickupDropoffService = ResponseEntity.fromJson(data, RsqPickupDropoffService::class.java)
                    if (rspPickupDropoffService != null) {
                        // On success the server values replace the defaults, each under its own
                        // key.
                        SharePreferenceUitls.put(this@MainActivity, "pickupSwitch", rspPickupDropoffService.pickupService)
                        SharePreferenceUitls.put(this@MainActivity, "dropoffSwitch", rspPickupDropoffService.dropoffService)
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }


        val progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

        if (null == request) {
            request = JtApplication.getInstance().request
        }
        request?.getPickupAndDropoffService(reqEntity.toString(), progressSubscriber)
    }

    private fun manageWidget() {
        // Each launch flag is an int extra equal to 1. Each flag is removed from the intent once
        // read, so a later refresh cycle from onResume does not act on it again.
        if (intent.getIntExtra("DeliveryOrder", 0) == 1) {      // 你工件功能 创建订单
            // Creating an order needs a session; without one, the same login prompt that
            // verdictLogin builds is shown, and confirming opens FlutterLoginActivity.
            if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
                val firstButtonText = resources.getText(R.string.Please_login_first) as String  // 第一个按钮文本内容：请先登陆
                val secondButtonText = resources.getText(R.string.OK) as String  // 第二个按钮文本内容:确定
                DialogUtils.showCustomOKCancelDialog(dialog, firstButtonText, secondButtonText) {
                    if (null != dialog) {
                        dialog!!.dismiss()
                    }
                    startActivity(Intent(this@MainActivity, FlutterLoginActivity::class.java))
                }
            } else {
                val createpickorder = Intent(this, SingleExpressActivity::class.java)
                startActivity(createpickorder)
            }
        }

        if (intent.getIntExtra("Nearby", 0) == 1) { //导航
            // Chooses the map screen by available services: NearByActivity when Google Play
            // services report success, NearByHmsActivity when only Huawei Mobile Services do, and
            // NearByActivity again when neither does.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                startActivity(Intent(this, NearByActivity::class.java));
            } else {
                var errorCode = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@MainActivity)
                if (errorCode == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                    startActivity(Intent(this, NearByHmsActivity::class.java));
                } else {
                    startActivity(Intent(this, NearByActivity::class.java));
                }
            }
        }

        // Each flag is checked on its own, so an intent carrying several of them starts several
        // screens in this order.
        if (intent.getIntExtra("Tacking", 0) == 1) // 查单
            startActivity(Intent(this, TrackingOrderFindActivity::class.java))

        // This key is "CurrentTab" with a capital C, separate from the "currentTab" extra read in
        // onNewIntent; the value 1 opens the freight query route through TheRouter.
        if (intent.getIntExtra("CurrentTab", 0) == 1) {   //查询运费
            TheRouter.build("http://route/path/queryFreight")
                    .navigation(this)
        }

        // Intents delivered later to onNewIntent never reach this point, because that method does
        // not replace the activity's intent.
        intent.removeExtra("DeliveryOrder")
        intent.removeExtra("Nearby")
        intent.removeExtra("CurrentTab")
        intent.removeExtra("Tacking")
    }

    private fun updateAppCheck() {
        // The update screen opens only for strategy codes "0", "1" and "2", with the download
        // link, the description and the code as extras; any other code, a null code or a null
        // result shows nothing.
        ConsoleManager.onlyGetCheckUpdateData(this) { appVersionUIBean ->
            if (appVersionUIBean == null) return@onlyGetCheckUpdateData
            if (appVersionUIBean.updateStrategy?.code == "0" || appVersionUIBean.updateStrategy?.code == "1" || appVersionUIBean.updateStrategy?.code == "2") {
                // For code "2" the screen is skipped when "weak_update_date" in the
                // "MyPreferences" file equals today's date from DateUtil.getDateYMD; this method
                // only reads that value.
                if (appVersionUIBean.updateStrategy?.code == "2") {
                    val currWeakUpdateDate = DateUtil.getDateYMD(System.currentTimeMillis())
                    val weakUpdateDate = getSharedPreferences("MyPreferences", MODE_PRIVATE).getString("weak_update_date", "")
                    if (weakUpdateDate == currWeakUpdateDate) {
                        return@onlyGetCheckUpdateData
                    }
                }

                val intent = Intent(this, UpdateAppTipsActivity::class.java)
                intent.putExtra("downloadURL", appVersionUIBean.downloadLink)
                intent.putExtra("updatePresentation", appVersionUIBean.updatePresentation)
                intent.putExtra("updateStrategy", appVersionUIBean.updateStrategy?.code)
                // Started for a result, so that a returned key of "msgOrSignIn" can start the
                // sign-in checks in onActivityResult.
                activityResultLauncher.launch(intent)
            }
        }
    }

    private fun msgOrSignIn() {
        // Uses the profile already held by the application if there is one; otherwise it fetches
        // the profile, stores it with setUser and only then runs otherInter, so the prompts run
        // only once a profile is set. Validation or parse errors end the chain silently.
        userInfo = JtApplication.getInstance().userProfile;
        if (null == userInfo) {
            val reqEntity = RequestDataEntity()
            val subscriberOnNextListener = SubscriberOnNextListener<Response<ResponseEntity>> { data ->
                try {

                    if (!ResponseEntity.validateNotException(this@MainActivity, data) || null == data.body()) {
                        return@SubscriberOnNextListener
                    }
                    val responseEntity = data.body()
                    if (!TextUtils.isEmpty(responseEntity?.data)) {
                        val profile = ResponseEntity.fromJson(data, RspUserProfile::class.java);
                        if (null != profile) {
                            userInfo = profile
                            JtApplication.getInstance().setUser(userInfo);
                            otherInter();
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val progressSubscriber = object : ProgressSubscriber<Response<ResponseEntity>>(subscriberOnNextListener, this@MainActivity) {}

            if (request == null) {
                request = JtApplication.getInstance().request
            }
            request?.getUserPorfile(reqEntity.toString(), progressSubscriber)
        } else {
            otherInter();
        }

    }

    private fun otherInter() {
        // The sign-in screen opens unless "showClaim" equals the session id followed by today's
        // date as yyyy-MM-dd, or this instance has already shown it. For session id "s1", the
        // stored value must be "s1" plus today's date text to skip the screen; this method does
        // not write "showClaim".
        val showClaim = SharePreferenceUitls.get(this, "showClaim", "") as String    // 是否显示赚金币领取签到弹窗
        val format = SimpleDateFormat("yyyy-MM-dd")
        if (JtApplication.getInstance().getSessionId() + format.format(Date()) != showClaim && !isSignInDisplay) {
            isSignInDisplay = true
            val signIntent = Intent(this, UserSignActivity::class.java)
            startActivity(signIntent)
            overridePendingTransition(R.anim.fade, R.anim.hide)
        }

        // The referral-code screen opens whenever the application's popover flag is "1",
        // independently of the sign-in check, so one call can start both screens.
        if (!TextUtils.isEmpty(JtApplication.getInstance().getWhetherPopover()) && Objects.equals("1", JtApplication.getInstance().getWhetherPopover())) {
            val codeInputIntent = Intent(this, InputReferalCodeActivity::class.java)
            startActivity(codeInputIntent)
            overridePendingTransition(R.anim.fade, R.anim.hide)
        }

    }

    private fun verdictLogin() {
        // Builds a new dialog into the shared dialog field on each call; confirming dismisses it
        // and opens FlutterLoginActivity, while this activity keeps its current tab.
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        val firstButtonText = resources.getText(R.string.Please_login_first) as String  // 第一个按钮文本内容：请先登陆
        val secondButtonText = resources.getText(R.string.OK) as String  // 第二个按钮文本内容:确定
        DialogUtils.showCustomOKCancelDialog(dialog, firstButtonText, secondButtonText) {
            if (null != dialog) {
                dialog!!.dismiss()
            }
            startActivity(Intent(this@MainActivity, FlutterLoginActivity::class.java))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The intent parameter shadows the activity's intent property and is not stored with
        // setIntent, so manageWidget keeps reading the launch intent.
        if (null != intent) {
            // Values 0 to 3 select a tab directly, both the fragment and the bar's checked item;
            // -1 (extra absent) or any other value falls through to the notification and deep-link
            // routing.
            val currentTab = intent.getIntExtra("currentTab", -1)
            when (currentTab) {
                0 -> {  //首页
                    selectFragment(R.id.navigationHome)
                    binding.bottomNavigation.check(R.id.navigationHome)
                }
                1 -> {  // 我的订单
                    selectFragment(R.id.navigationMyOrder)
                    binding.bottomNavigation.check(R.id.navigationMyOrder)
                }
                2 -> {  // 会员权益
                    selectFragment(R.id.navigationHelp)
                    binding.bottomNavigation.check(R.id.navigationHelp)
                }
                3 -> {  // 关于我
                    selectFragment(R.id.navigationAboutMe)
                    binding.bottomNavigation.check(R.id.navigationAboutMe)
                }
                else -> {   // 如果没有currentTab值，则表示为普通url/活动页面跳转
                    // The same delayed routing as in onCreate, applied to the newly delivered
                    // intent.
                    Handler().postDelayed({
                        val extrasJPush = intent.getStringExtra("cn.jpush.android.EXTRA")
                        val extrasJMessage = intent.getStringExtra("JMessageExtra")
                        if (!TextUtils.isEmpty(extrasJPush)) {
                            processJPushNotification(intent)
                        } else if (!TextUtils.isEmpty(extrasJMessage)) {
                            processFcmNotification(intent)
                        } else if (intent.data != null) {
                            val uri = intent.data
                            if (null != uri && uri.scheme == "jtapp" && uri.host == "app-certification.courier.example") {  // 应用深链接
                                JtApplication.getInstance().initDone()
                                if (uri.path == "/coupon" && !TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                                    val myCouponIntent = Intent(this@MainActivity, MyCouponActivity::class.java)
                                    myCouponIntent.putExtra("Weight", "0")
                                    myCouponIntent.putExtra("Type", "showMyVoucher")
                                    startActivity(myCouponIntent)
                                }
                            }
                        }
                    }, 100)
                }
            }
        }


    }

    /**
     * JPUSH消息通知展开后，点击消息内容（通知消息）触发的所有（点击消息和点击查看）跳转方法
     */
    private fun processJPushNotification(intent: Intent) {
        try {
            // Parses the extras as JSON. A missing or malformed payload, or any absent key read
            // with getString, throws a JSONException that is caught, so the tap opens nothing; for
            // example, ActionType "1" without TITLE opens nothing even when URL is set.
            val nExtras = intent.getStringExtra("cn.jpush.android.EXTRA")
            val reader = JSONObject(nExtras)

            val actionType = reader.getString("ActionType")

            // Type "2" opens the orders tab only with a session; without one the login prompt is
            // shown and the tab does not change.
            if ("2" == actionType) { //2 我的订单

                if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                    verdictLogin()
                    return
                }
                selectFragment(R.id.navigationMyOrder)
                binding.bottomNavigation.check(R.id.navigationMyOrder)
                return
            } else if ("1" == actionType) { // 1 活动url
                val loginRequired = reader.getString("loginRequired")//是否需要登陆

                // Only loginRequired "1" demands a session; any other value lets the page open
                // without one.
                if ("1" == loginRequired) {//需要登陆
                    if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
                        verdictLogin()
                        return
                    }
                }
                val URL = reader.getString("URL")
                val title = reader.getString("TITLE")
                // An empty URL ends the method without opening anything.
                if (!TextUtils.isEmpty(URL)) {
                    val returnIntent = Intent(this, WebViewWithTopbarActivity::class.java)
                    returnIntent.putExtra("URL", URL)
                    returnIntent.putExtra("shareTitle", title)
                    startActivity(returnIntent)
                    return
                }
            } else if ("3" == actionType) { //3 提现积分
                // Type "3" opens the withdrawal detail with the code taken from the payload, with
                // no session check on this path; any other action type is ignored.
                val withdrawCode = reader.getString("withdrawCode")
                val returnIntent = Intent(this, WithDrawCoinDetailActivity::class.java)
                returnIntent.putExtra("withdrawCode", withdrawCode)
                startActivity(returnIntent)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * FCM推送通知点击后的跳转
     */
    private fun processFcmNotification(intent: Intent) {
        try {
            // The payload is nested: JMessageExtra is a JSON object whose KEY_EXTRAS field holds
            // another JSON object as a string, and that inner object carries URL, ActionType and,
            // for type "3", withdrawCode.
            val JMessageExtra = intent.getStringExtra("JMessageExtra")
            if (!TextUtils.isEmpty(JMessageExtra)) {
                val messageJson = JSONObject(JMessageExtra)
                val nExtras = messageJson.getString(KEY_EXTRAS)
                if (!TextUtils.isEmpty(nExtras)) {
                    val reader = JSONObject(nExtras)
                    // URL and ActionType are both read before any branch, so an inner payload
                    // missing either one throws and is ignored, even for types that never use the
                    // URL. Type "1" also needs a non-empty URL; with an empty one, control falls
                    // through to the type "3" test and then ends.
                    val topbarUrl = reader.getString("URL")
                    val actionType = reader.getString("ActionType")

                    // 进入订单页
                    if ("2" == actionType) { //2 我的订单
                        // Opens the orders tab directly; no session check is made on this path.
                        selectFragment(R.id.navigationMyOrder)
                        binding.bottomNavigation.check(R.id.navigationMyOrder)
                        return
                    }
                    // 进入活动详情页
                    if ("1" == actionType && !TextUtils.isEmpty(topbarUrl)) {  // 1 topbar url
                        val topbarIntent = Intent(this, WebViewWithTopbarActivity::class.java)
                        topbarIntent.putExtra("URL", topbarUrl)
                        startActivity(topbarIntent)
                        return

                    }
                    // 进入提现详情页
                    if ("3" == actionType) { //3 提现积分
                        val withdrawCode = reader.getString("withdrawCode")
                        val returnIntent = Intent(this, WithDrawCoinDetailActivity::class.java)
                        returnIntent.putExtra("withdrawCode", withdrawCode)
                        startActivity(returnIntent)
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private fun registerForActivityResultCommon() {
        // Sends every result from the update screen to the private onActivityResult below;
        // initOperation calls this before the base setup.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.onActivityResult(result)
        }
    }

    private fun onActivityResult(activityResult: ActivityResult) {
        // Only RESULT_OK with data whose "key" extra is "msgOrSignIn" starts the profile and
        // sign-in flow; a cancel or any other key does nothing.
        if (activityResult.resultCode == RESULT_OK) {
            activityResult?.data?.let {
                val key = it.getStringExtra("key")
                if (key == "msgOrSignIn") {
                    msgOrSignIn()
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the launcher and the receiver before the base teardown. The isInitialized
        // check covers a destroy before initOperation ran, and any exception is printed so that
        // super.onDestroy still runs.
        try {
            if (this::activityResultLauncher.isInitialized) {
                activityResultLauncher.unregister()
            }
            mainBroadCast?.let {
                BroadCastManager.getInstance().unregisterReceiver(this,it)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        super.onDestroy()
    }

    private fun isFragmentManagerAvailable(): Boolean {
        // False once the fragment manager is destroyed or has saved its state, the two cases in
        // which a plain commit throws.
        return if (supportFragmentManager.isDestroyed || supportFragmentManager.isStateSaved) {
            false
        } else true
    }

    /**
     * Receiver for the "select_main_tab" action registered in initOperation; it passes the
     * "tab_view_id" view id to otherJumpEnter on the activity it refers to.
     */
    class MainBroadCast(private val activity: Activity) : BroadcastReceiver() {
        private var activityWeakReference: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun onReceive(context: Context?, intent: Intent?) {
            // An intent without the extra selects home; a null intent selects the orders tab.
            var tabViewId = if (intent != null) intent.getIntExtra("tab_view_id", R.id.navigationHome) else R.id.navigationMyOrder
            println("dbg_, 跳转指定tab id："+tabViewId)
            // The cast expects a MainActivity, which is what initOperation passes in; a cleared
            // weak reference turns the call into a no-op.
            var aty :MainActivity?= activityWeakReference.get() as MainActivity?
            aty?.otherJumpEnter(tabViewId)
        }

    }
}
