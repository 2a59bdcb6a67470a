/*
 * Hosts a Flutter screen for the "/nearby_site" route and carries out the native actions that
 * screen asks for. The engine bindings are attached in onCreate and detached in onDestroy, and
 * provideFlutterEngine hands Flutter the engine they hold. Each request from Flutter arrives at
 * action, which either opens a map, saves a login session and goes to MainActivity, returns a
 * sorted province/city/district list, fetches banner info to open a customer-service page, or
 * restarts the app. Resume and stop time the visit and report entry and exit events.
 */
package com.mivonia.JTClient.multipleflutters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspBannerInfo
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.RetrofitRequest
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CitiesComparator
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.GoogleMapUtils
import com.mivonia.JTClient.widget.floating_view.FloatingView
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Collections

class NearByActivity : FlutterActivity() ,EngineBindingsDelegate {

    private var request: RetrofitRequest? = null
    private var dialog: AlertDialog? = null
    private var enterTime: Long = 0
    private var stayDuration: Long = 0
    private var mResult: MethodChannel.Result? = null

    /**
     * Built lazily, so the bindings for the "/nearby_site" route are first created when onCreate
     * attaches them; this activity is passed both as the context and as the delegate that receives
     * action calls.
     */
    private val engineBindings: EngineBindings by lazy {
        EngineBindings(this, this, "/nearby_site")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attach runs after super.onCreate, and detach runs after super.onDestroy, so the bindings
        // stay attached for the activity's whole life.
        engineBindings.attach()
    }


    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    /**
     * Supplies the engine held by the bindings, so FlutterActivity uses that engine instead of
     * creating a new one.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return engineBindings.engine
    }

    /**
     * Called through EngineBindingsDelegate for each method call from Flutter. Only the
     * "getCityAreas" branch replies through result, and an action name not listed here does
     * nothing.
     */
    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        mResult = result
        when (action) {
            "gotoMap" -> {
                // Arguments must be a map, or the cast throws; the values are put into strings
                // with toString, so a missing key becomes the text "null".
                var map = call.arguments as Map<*, *>
                var latitude = map.get("latitude")
                var longitude = map.get("longitude")
                var siteAddr = map.get("siteAddr")
                if (GoogleMapUtils.isGoogleMapValid()) {
                    // 创建Uri对象，包含经度和纬度
                    val gmmIntentUri = Uri.parse("geo:${latitude},${longitude}?z=17&q=${latitude},${longitude}(${siteAddr})")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // If no activity can handle the intent, nothing happens and Flutter gets no
                    // reply.
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapIntent)
                    }
                } else {
                    // Web fallback with the same coordinates and zoom, but without the address
                    // label.
                    val url = "http://maps.google.com/maps?q=$latitude,$longitude&z=17"
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }
            "login" -> {
                if (call.arguments != null) {
                    // "token" must be a map, and "sessionid" must be a String or the cast on the
                    // session line throws; "whetherPopover" may be null.
                    val tokenMap = (call.arguments as Map<*, *>).get("token") as Map<*, *>
                    val whetherPopover = tokenMap?.get("whetherPopover")
                    println("hgz_, loginWithGoogle() whetherPopover：$whetherPopover")
                    JtApplication.getInstance().sessionId = tokenMap?.get("sessionid") as String
                    JtApplication.getInstance().whetherPopover = whetherPopover as String?
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP finishes any activities above an existing MainActivity, so the
                    // user returns to that screen with the new session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }
            "getCityAreas" -> {
                val cityAreas = getCityAreas()
                result.success(cityAreas)
            }
            "gotoCustomerService" -> {
                goContact()
            }
            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData();
            }
        }
    }

    /**
     * Flattens the application's province > city > district tree into one map per district. The
     * top-level list is copied before sorting, so the application's own list keeps its order. The
     * copy is shallow, so the child lists are sorted in place on the shared nodes. If an exception
     * occurs, the districts added so far are returned; if there is no data, the list is empty.
     */
    private fun getCityAreas(): ArrayList<HashMap<String, String>> {
        var comparator = CitiesComparator()
        var cityAreaList: ArrayList<HashMap<String, String>> = ArrayList()
        val proCityAreas = RspProCityAreas()
        try {
            proCityAreas.ProCityAreas = ArrayList(JtApplication.getInstance().proCityAreas.ProCityAreas)
            Collections.sort(proCityAreas.ProCityAreas, comparator)
            //遍历省份
            for (provinceNode in proCityAreas.ProCityAreas) {
                val proName = provinceNode.mappingName
                //二级节点
                Collections.sort(provinceNode.ChildNodes, comparator)
                for (cityNode in provinceNode.ChildNodes) {
                    val cityName = cityNode.mappingName
                    //三级节点
                    Collections.sort(cityNode.ChildNodes, comparator)
                    for (districtNode in cityNode.ChildNodes) {
                        val province = districtNode.province
                        val city = districtNode.city
                        val district = districtNode.Name
                        val mappingDistrictName = districtNode.mappingName
                        val cityArea = HashMap<String, String>()
                        // For province "P", city "C" and district name "D", the cityID is "PCD";
                        // searchStr joins the mapped city name and the mapped district name with a
                        // comma.
                        cityArea.put("cityID", "$province$city$district")
                        cityArea.put("searchStr", "$cityName,$mappingDistrictName")
                        cityArea.put("province", province)
                        cityArea.put("city", city)
                        cityArea.put("district", district)
                        cityArea.put("mappingProvince", proName)
                        cityArea.put("mappingCity", cityName)
                        cityArea.put("mappingDistrict", mappingDistrictName)
                        cityAreaList.add(cityArea)
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return cityAreaList
    }
    /**
     * Asks for banner info and uses the first online service whose android flag is "1". It
     * continues only when that service has a non-empty servicesUrl. It then adds a floating button
     * and either asks the user to log in or opens the URL in a web view.
     */
    private fun goContact() {
        val requestEntity = RequestDataEntity()
        var data = requestEntity.toString()
        // The request object is taken from the application on first use and reused after that.
        if (request == null) request = JtApplication.getInstance().request
        request?.findBannerInfo(data, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({
            try {
                if (ResponseEntity.validateNotException(this, it)
                    && it.body() != null && !TextUtils.isEmpty(it.body()!!.data)
                ) {
                    val bannerInfo = ResponseEntity.fromJson(it, RspBannerInfo::class.java)
                    // The labelled return ends run with the first matching service; if no service
                    // matches or the list is empty, run gives null.
                    var service = run {
                        if (bannerInfo != null && bannerInfo.onlineServices != null && !bannerInfo.onlineServices.isEmpty()) {
                            val size = bannerInfo.onlineServices.size
                            for (i in 0 until size) {
                                val s = bannerInfo.onlineServices[i]
                                if (s.android == "1") return@run s
                            }
                        }
                        null
                    }
                    if (service != null) {
                        if (service.servicesUrl != null && "" != service.servicesUrl) {
                            //浮动按钮
                            if (service.imageUrl != null && "" != service.imageUrl) {
                                FloatingView.get().add(service.imageUrl)
                            } else {
                                // A null image is still added, so the floating button appears even
                                // when the service has no image.
                                FloatingView.get().add(null)
                            }
                            //是否需要登录
                            if (service.loginRequired == "1" && TextUtils.isEmpty(
                                    JtApplication.getInstance().sessionId
                                )
                            ) {
                                verdictLogin()//请先登录
                            } else {
                                val intent = Intent(
                                    this,
                                    WebViewWithTopbarActivity::class.java
                                )
                                intent.putExtra("URL", service.servicesUrl)
                                // The share title is added only when it is non-empty.
                                if (service.title != null && "" != service.title) intent.putExtra(
                                    "shareTitle",
                                    service.title
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }, this))
    }


    /**
     * Builds a new dialog on each call and keeps it in the field, so the confirm callback can
     * dismiss it before starting FlutterLoginActivity.
     */
    private fun verdictLogin() {
        //没有登录确定是否要登陆
        dialog = AlertDialog.Builder(
            this,
            R.style.DialogStyle
        ).create()
        // getText returns a CharSequence, so this cast works only when the string resource has no
        // styling.
        val tips = resources.getText(R.string.Please_login_first) as String
        val msg = resources.getText(R.string.OK) as String
        DialogUtils.showCustomOKCancelDialog(dialog!!, tips, msg) {
            dialog?.dismiss()
            startActivity(
                Intent(
                    this,
                    FlutterLoginActivity::class.java
                )
            )
        }
    }

    /**
     * Fetches the user profile and, if the response passes validation and has data, stores it in
     * the application with setUser.
     */
    private fun reqUserInfo() {
        val requestEntity = RequestDataEntity()
        var data = requestEntity.toString()
        if (request == null) request = JtApplication.getInstance().request
        request?.getUserPorfile(data, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({
            try {
                if (ResponseEntity.validateNotException(this, it)
                    && it.body() != null && !TextUtils.isEmpty(it.body()!!.data)
                ) {
                    val bean = ResponseEntity.fromJson(it, RspUserProfile::class.java)
                    //set user info
                    JtApplication.getInstance().setUser(bean)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }, this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The time is reset on each resume, so a duration measures only the latest visit.
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Find DP", "01000010", "Home")
    }

    override fun onStop() {
        super.onStop()
        stayDuration = System.currentTimeMillis() - enterTime
        // The stay time is sent as whole seconds by integer division, for example 2500 ms becomes
        // "2".
        BuriedPoint.onEventOut(
            "Find DP",
            "01000010",
            "Home",
            (stayDuration.div(1000)).toString()
        )
    }
}
