/*
 * Hosts a Flutter screen on the "/nearby_site_hms" route and carries out, in native code, the
 * actions that screen sends over a method channel. A lazily built EngineBindings supplies the
 * engine to FlutterActivity, is attached in onCreate and is detached in onDestroy. Its delegate
 * callback, action(), dispatches by name: it can return a flattened, sorted district list, store a
 * login session and jump to MainActivity, open a map at given coordinates, or fetch banner data to
 * open an online customer-service page. Network calls share one lazily obtained RetrofitRequest,
 * and onResume and onStop bracket each visit to report its length in seconds.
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
import com.mivonia.JTClient.model.Response.RspOnlineService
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

class NearByHmsActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Overwritten on every action call with that call's Result, whatever the action name.
     */
    private var mResult: MethodChannel.Result? = null
    /**
     * Obtained from the application on first use by goContact or reqUserInfo and reused
     * afterwards; while the application returns null, both methods send nothing.
     */
    private var request: RetrofitRequest? = null
    /**
     * Kept in a field so the OK callback built in verdictLogin can dismiss the same dialog it
     * belongs to.
     */
    private var dialog: AlertDialog? = null
    /**
     * Reset at every onResume, so onStop always measures from the latest resume, not from the
     * first one.
     */
    private var enterTime: Long = 0L
    private var stayDuration: Long = 0L
    /**
     * Lazy, so whichever of provideFlutterEngine or the attach call in onCreate touches it first
     * builds it, and both use that one instance bound to this activity, this delegate and the
     * route string.
     */
    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, "/nearby_site_hms") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point FlutterActivity has already asked
        // provideFlutterEngine for the engine of this same lazy instance.
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors attach in onCreate and runs only after the activity's own teardown in
        // super.onDestroy.
        engineBindings.detach()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // Returning a non-null engine makes FlutterActivity use this one instead of creating its
        // own.
        return engineBindings.engine
    }

    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        // Stored before dispatch, so even an unrecognised action name replaces the saved Result.
        mResult = result
        when (action) {
            "getCityAreas" -> result.success(getCityAreas())
            "sessionInvalid" -> {
                // Hands the expired session to the application and returns at once.
                JtApplication.getInstance().restartAppAndClearData()
                return
            }
            "login" -> {
                // With null arguments nothing happens and control falls through to the end of
                // action.
                if (call.arguments != null) {
                    val args = call.arguments as Map<*, *>
                    // The "token" entry must be a map, and sessionid must be a String because the
                    // non-null cast throws otherwise; whetherPopover may be null.
                    val token = args["token"] as Map<*, *>
                    // The log shows only whether a session id is present, masking its value as
                    // "***".
                    System.out.println("hgz_, loginWithGoogle() sessionid：${if (token["sessionid"] != null) "***" else null} whetherPopover：${token["whetherPopover"]}")
                    JtApplication.getInstance().sessionId = token["sessionid"] as String
                    // Next, MainActivity starts with NEW_TASK and CLEAR_TOP, so an existing
                    // instance in the task comes forward and the activities above it are finished.
                    JtApplication.getInstance().whetherPopover = token["whetherPopover"] as String?
                    startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP })
                    return
                }
            }
            "gotoCustomerService" -> {
                // Only starts an asynchronous request; any page opens later, from the network
                // callback.
                goContact()
                return
            }
            "gotoMap" -> {
                // Arguments must be a map; latitude, longitude and siteAddr are inserted into
                // string templates as they are.
                val args = call.arguments as Map<*, *>
                val latitude = args["latitude"]
                val longitude = args["longitude"]
                val siteAddr = args["siteAddr"]

                // Prefers the Google Maps app when GoogleMapUtils reports it usable; otherwise it
                // falls back to the web URL below.
                if (GoogleMapUtils.isGoogleMapValid()) {
                    // Example: latitude 22.5, longitude 114.1 and siteAddr "Depot" give
                    // "geo:22.5,114.1?z=17&q=22.5,114.1(Depot)", a zoom-17 view with a labelled
                    // pin.
                    val uri = "geo:$latitude,$longitude?z=17&q=$latitude,$longitude($siteAddr)"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    // Because the intent is restricted to the Maps package, resolveActivity below
                    // finds a handler only in that app; otherwise nothing is started.
                    intent.setPackage("com.google.android.apps.maps")
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                } else {
                    // Any app that handles http view intents, such as a browser, can take this
                    // one, at the same zoom level 17.
                    val uri = "http://maps.google.com/maps?q=$latitude,$longitude&z=17"
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(uri)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Builds one map per district for the Flutter side, ordered by CitiesComparator at province,
     * city and district level. Example: district D of city C in province P yields cityID "PCD"
     * (plain concatenation with no separator) and a searchStr made of C's and D's mapping names
     * joined by a comma.
     */
    private fun getCityAreas(): ArrayList<HashMap<String, String>> {
        val c = CitiesComparator()
        val adapterItems = ArrayList<HashMap<String, String>>()
        val rspPCA = RspProCityAreas()
        try {
            // Copying the top list leaves the application's province order untouched, but the copy
            // holds the same nodes, so the ChildNodes sorts below reorder the application's own
            // city and district lists.
            rspPCA.ProCityAreas = ArrayList(JtApplication.getInstance().proCityAreas.ProCityAreas)
            Collections.sort(rspPCA.ProCityAreas, c)
            // Flatten the province -> city -> district tree into one entry per district
            for (area in rspPCA.ProCityAreas) {
                val mappingName = area.mappingName
                Collections.sort(area.ChildNodes, c)
                for (cityNode in area.ChildNodes) {
                    val mappingCityName = cityNode.mappingName
                    Collections.sort(cityNode.ChildNodes, c)
                    for (districtNode in cityNode.ChildNodes) {
                        val province = districtNode.province
                        val city = districtNode.city
                        val Name = districtNode.Name
                        val mappingDistrictName = districtNode.mappingName
                        val cityIdItem = province + city + Name
                        val searchStr = "$mappingCityName,$mappingDistrictName"
                        val adapterItem = HashMap<String, String>()
                        adapterItem.put("cityID", cityIdItem)
                        adapterItem.put("searchStr", searchStr)

                        adapterItem.put("province", province)
                        adapterItem.put("city", city)
                        adapterItem.put("district", Name)

                        adapterItem.put("mappingProvince", mappingName)
                        adapterItem.put("mappingCity", mappingCityName)
                        adapterItem.put("mappingDistrict", mappingDistrictName)

                        adapterItems.add(adapterItem)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends the walk, and the entries built up to that point are still
            // returned.
            e.printStackTrace()
        }
        return adapterItems
    }


    /**
     * Requests banner data with an empty request body and, in the ProgressSubscriber callback,
     * picks the first online-service entry whose android field is "1". If that entry has a
     * non-empty servicesUrl, it shows the floating view and then either prompts for login or opens
     * the URL in WebViewWithTopbarActivity.
     */
    private fun goContact() {
        val sendStr = RequestDataEntity().toString()
        if (request == null) {
            request = JtApplication.getInstance().getRequest()
        }
        if (request != null) {
            request!!.findBannerInfo(sendStr, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({ response ->
                try {
                    // The response is skipped unless validateNotException accepts it and the body
                    // carries non-empty data.
                    if (ResponseEntity.validateNotException(this@NearByHmsActivity, response)) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body()!!.data)) {
                            val rspBannerInfo = ResponseEntity.fromJson(response, RspBannerInfo::class.java)
                            if (rspBannerInfo != null) {
                                var onlineServices: RspOnlineService? = null
                                // Entries are scanned in order and the first match wins; any later
                                // matches are ignored.
                                if (rspBannerInfo.onlineServices != null && !rspBannerInfo.onlineServices.isEmpty()) {
                                    val size = rspBannerInfo.onlineServices.size
                                    for (i in 0 until size) {
                                        val services = rspBannerInfo.onlineServices[i]
                                        if (services.android == "1") {
                                            onlineServices = services
                                            break
                                        }
                                    }
                                }
                                // With no match or an empty servicesUrl, nothing further happens,
                                // not even the floating view.
                                if (onlineServices != null && onlineServices.servicesUrl != null && onlineServices.servicesUrl != "") {
                                    if (onlineServices.imageUrl != null && onlineServices.imageUrl != "") {
                                        // The floating view is added before the login check, so it
                                        // appears even when the page is not opened.
                                        FloatingView.get().add(onlineServices.imageUrl)
                                    } else {
                                        // A null image is passed when imageUrl is missing or
                                        // empty.
                                        FloatingView.get().add(null)
                                    }
                                    val loginRequired = onlineServices.loginRequired
                                    // Login is required only when loginRequired is exactly "1" and
                                    // no session id is stored; the early return skips opening the
                                    // page.
                                    if (loginRequired != null && loginRequired == "1" && TextUtils.isEmpty(JtApplication.getInstance().sessionId)) {
                                        verdictLogin()
                                        return@ProgressSubscriber
                                    }
                                    val messageIntent = Intent(this@NearByHmsActivity, WebViewWithTopbarActivity::class.java)
                                    messageIntent.putExtra("URL", onlineServices.servicesUrl)
                                    if (onlineServices.title != null && onlineServices.title != "") {
                                        // The title extra is added only when it is non-empty.
                                        messageIntent.putExtra("shareTitle", onlineServices.title)
                                    }
                                    startActivity(messageIntent)
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    // Only a RuntimeException from parsing or launching is caught, and it is just
                    // printed.
                    e.printStackTrace()
                }
            }, this))
        }
    }

    /**
     * Each call replaces the dialog field with a new confirm dialog asking the user to log in; its
     * OK callback dismisses it and opens FlutterLoginActivity.
     */
    private fun verdictLogin() {
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(dialog!!, resources.getText(R.string.Please_login_first) as String, resources.getText(R.string.OK) as String
        ) { v ->
            if (dialog != null) {
                dialog!!.dismiss()
            }
            startActivity(Intent(this@NearByHmsActivity, FlutterLoginActivity::class.java))
        }
    }

    /**
     * Fetches the user profile with an empty request body and, when validateNotException passes
     * and the data is non-empty, stores the parsed RspUserProfile on the application.
     */
    private fun reqUserInfo() {
        val sendStr = RequestDataEntity().toString()
        if (request == null) {
            request = JtApplication.getInstance().getRequest()
        }
        if (request != null) {
            request!!.getUserPorfile(sendStr, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({ response ->
                try {
                    if (ResponseEntity.validateNotException(this@NearByHmsActivity, response)) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body()!!.data)) {
                            val rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile::class.java)
                            JtApplication.getInstance().setUser(rspUserProfile)
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }, this@NearByHmsActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        // Reports entry under the same event keys that onStop uses to report the exit.
        BuriedPoint.onEventIn("Find DP", "01000010", "Home")
    }

    override fun onStop() {
        super.onStop()
        stayDuration = System.currentTimeMillis() - enterTime
        // Example: resuming at 10,000 ms and stopping at 12,500 ms gives 2,500 ms, reported as "2"
        // because integer division truncates.
        val seconds = stayDuration / 1000
        BuriedPoint.onEventOut("Find DP", "01000010", "Home", seconds.toString())
    }

}
