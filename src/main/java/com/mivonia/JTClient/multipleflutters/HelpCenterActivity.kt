/*
 * Hosts a Flutter screen started at the route "/help/index" and answers the calls that screen
 * sends back through EngineBindingsDelegate.action. EngineBindings is created lazily with this
 * activity as both its context and its delegate. It is attached in onCreate and detached in
 * onDestroy, and its engine is the one handed to FlutterActivity. A "login" call stores the
 * session and returns to MainActivity, and "sessionInvalid" restarts the app with its data
 * cleared. "gotoCustomerService" fetches banner data and opens the first Android online-service
 * URL in a web view, asking for login first when that service needs it.
 */
package com.mivonia.JTClient.multipleflutters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspBannerInfo
import com.mivonia.JTClient.model.Response.RspOnlineService
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.RetrofitRequest
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.widget.floating_view.FloatingView

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import retrofit2.Response

class HelpCenterActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Lazy, so the instance is first built when FlutterActivity asks for the engine or when
     * onCreate attaches, both after the activity is a usable Context; every later read returns
     * that same instance.
     */
    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, "/help/index") }
    /**
     * Taken from JtApplication the first time a request is made, then reused for later requests
     * from this activity.
     */
    private var request: RetrofitRequest? = null
    /**
     * Kept in a field so the OK callback can dismiss the same dialog it was shown on.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached only after super.onCreate has set up the FlutterActivity; detach in onDestroy
        // is its counterpart.
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    /**
     * Returning a non-null engine makes FlutterActivity run this one instead of creating its own.
     */
    override fun provideFlutterEngine(context: Context) = engineBindings.engine

    /**
     * Dispatched by name; names not listed here are ignored, and no branch replies on result.
     */
    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        when (action) {
            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData ()
            }

            "login" -> {
                // Does nothing when the call has no arguments. Otherwise arguments must be a map
                // whose "token" entry is itself a map holding a String "sessionid"; a missing or
                // non-string sessionid throws on the cast, while "whetherPopover" may be null.
                if (call.arguments != null) {
                    val token = (call.arguments as Map<*, *>)["token"] as Map<*, *>
                    println("hgz_, loginWithGoogle() whetherPopover：${token["whetherPopover"]}")
                    JtApplication.getInstance().setSessionId(token["sessionid"] as String)
                    JtApplication.getInstance().setWhetherPopover(token["whetherPopover"] as String?)
                    val intent = Intent(this@HelpCenterActivity, MainActivity::class.java)
                    // CLEAR_TOP with NEW_TASK removes activities above an existing MainActivity,
                    // this screen included, so the user lands on the main screen with the new
                    // session.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            "gotoCustomerService" -> {
                goContact()
            }
        }
    }


    /**
     * Requests banner info and picks the first onlineServices entry whose android field is "1".
     * With no such entry, or with a null or empty servicesUrl, nothing more happens. For a usable
     * entry it adds a floating view, using imageUrl or null when that is empty. It then prompts
     * for login if loginRequired is "1" and no session id is stored; otherwise it opens
     * WebViewWithTopbarActivity at servicesUrl.
     */
    private fun goContact() {
        val requestBean = RequestDataEntity().toString()
        if (null == request) request = JtApplication.getInstance().request
        request?.findBannerInfo(
            requestBean, ProgressSubscriber<Response<ResponseEntity>>(listener@{ ResponseOrigin ->
                    try {
                        // Stops silently unless validation passes and the body carries non-empty
                        // data to parse.
                        if (ResponseEntity.validateNotException(
                                this@HelpCenterActivity,
                                ResponseOrigin
                            )
                        ) {

                            if (null != ResponseOrigin.body() && !TextUtils.isEmpty(
                                    ResponseOrigin.body()!!.data
                                )
                            ) {

                                val rspBannerInfo =
                                    ResponseEntity.fromJson(
                                        ResponseOrigin,
                                        RspBannerInfo::class.java
                                    )

                                if (null != rspBannerInfo) {
                                    var rspOnlineService: RspOnlineService? = null
                                    // For entries whose android values are "0", "1", "1", the
                                    // second entry is chosen and the loop stops there.
                                    if (null != rspBannerInfo.onlineServices && rspBannerInfo.onlineServices.size > 0) {
                                        for (item in rspBannerInfo.onlineServices) {
                                            if ("1" == item.android) {
                                                rspOnlineService = item
                                                break
                                            }
                                        }
                                    }

                                    if (null != rspOnlineService && null != rspOnlineService.servicesUrl && !("" == rspOnlineService.servicesUrl)) {

                                        if (null != rspOnlineService.imageUrl && !("" == rspOnlineService.imageUrl)) {
                                            // Added before the login check, so the floating view
                                            // is shown even when the user is then sent to log in
                                            // instead of to the service page.
                                            FloatingView.get().add(rspOnlineService.imageUrl)
                                        } else {
                                            FloatingView.get().add(null)
                                        }

                                        if ("1" == rspOnlineService.loginRequired) {
                                            if (TextUtils.isEmpty(JtApplication.getInstance().sessionId)
                                            ) {
                                                verdictLogin()
                                                // Leaves only this callback, via the listener label,
                                                // so the web view is not opened.
                                                return@listener
                                            }
                                        }

                                        val intent2 = Intent(
                                            this@HelpCenterActivity,
                                            WebViewWithTopbarActivity::class.java
                                        )
                                        intent2.putExtra(
                                            "URL",
                                            rspOnlineService.servicesUrl
                                        )
                                        // shareTitle is put only when title is non-empty, so the
                                        // web view gets no extra at all rather than an empty one.
                                        if (null != rspOnlineService.title && !("" == rspOnlineService.title)) intent2.putExtra(
                                            "shareTitle",
                                            rspOnlineService.title
                                        )
                                        startActivity(intent2)
                                    }
                                }
                            }
                        }
                    } catch (e: RuntimeException) {
                        // Only a RuntimeException thrown while handling the response is caught and
                        // printed; nothing is retried.
                        e.printStackTrace()
                    }
            }, this)
        )
    }

    private fun verdictLogin() {
        // A new dialog is built for each prompt and stored in the field, which the OK callback
        // reads to dismiss it.
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(
            dialog,
            resources.getText(R.string.Please_login_first) as String,
            resources.getText(R.string.OK) as String
        ) {
            if (dialog != null) {
                dialog!!.dismiss()
            }

            // Dismisses first, then opens FlutterLoginActivity.
            startActivity(Intent(this@HelpCenterActivity, FlutterLoginActivity::class.java))
        }
    }

    private fun reqUserInfo() {
        val requestBean = RequestDataEntity().toString()

        if (null == request) request = JtApplication.getInstance().request

        request?.getUserPorfile(
            requestBean, ProgressSubscriber<Response<ResponseEntity>>({ ResponseOrigin ->
                    try {
                        if (ResponseEntity.validateNotException(
                                this@HelpCenterActivity,
                                ResponseOrigin
                            )
                        ) {

                            if (null != ResponseOrigin.body() && !TextUtils.isEmpty(
                                    ResponseOrigin.body()!!.data
                                )
                            ) {
                                val user = ResponseEntity.fromJson(
                                    ResponseOrigin,
                                    RspUserProfile::class.java
                                )
                                JtApplication.getInstance().setUser(user)
                            }
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }

            }, this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
