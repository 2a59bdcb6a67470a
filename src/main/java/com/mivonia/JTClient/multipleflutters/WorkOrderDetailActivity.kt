/*
 * Shows a work-order detail page rendered by Flutter at route "/work_order_detail", with the
 * engine attached in onCreate and detached in onDestroy through EngineBindings. Flutter actions
 * arrive in action() and can restart the app, log in, or open customer service. The
 * customer-service path runs through goContact, which fetches banner info and picks the first
 * online service flagged for Android. That service adds a floating icon, then either asks the user
 * to log in through verdictLogin or opens the service URL in a web view. The request and dialog
 * fields are reused across these calls.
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

/**
 * 工单详情
 */
class WorkOrderDetailActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Lazy, so the engine is created on whichever access happens first, provideFlutterEngine or
     * attach().
     */
    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, initialRoute = "/work_order_detail") }
    private var request: RetrofitRequest? = null
    private var dialog: AlertDialog? = null


    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return engineBindings.engine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
    }

    /**
     * Unlike the withdrawal page, no branch here keeps or answers the MethodChannel.Result.
     */
    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        when (action) {
            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData()
            }
            "gotoCustomerService" -> {
                // The customer-service screen opens only after the banner request comes back.
                goContact()
            }
            "login" -> {
                val arguments = call.arguments
                if (arguments != null) {
                    // The token map must hold a String "sessionid"; "whetherPopover" may be null.
                    val tokenVo = (arguments as Map<*, *>)["token"] as Map<*, *>

                    JtApplication.getInstance().sessionId = tokenVo["sessionid"] as String
                    JtApplication.getInstance().whetherPopover = tokenVo["whetherPopover"] as String?
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP closes the activities above an existing MainActivity in the task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this.startActivity(intent)
                }
            }
        }
    }


    /**
     * 获取banner信息,主要用于联系客服等图标信息
     */
    private fun goContact() {
        // Builds a default request body and sends it with the application's shared
        // RetrofitRequest. All later steps run in the subscriber callback.
        val rspEntity = RequestDataEntity()
        val requestData = rspEntity.toString()
        if (null == request) {
            request = JtApplication.getInstance().request
        }
        // If the application has no request object either, the method returns and nothing is
        // shown.
        if (null == request) {
            return
        }
        request?.findBannerInfo(requestData, ProgressSubscriber<retrofit2.Response<ResponseEntity>>( { rspBodyEntity ->
                try {
                    if (ResponseEntity.validateNotException(this@WorkOrderDetailActivity, rspBodyEntity)) {
                        // Parsing happens only when validation passed and the body carries
                        // non-empty data.
                        if (null != rspBodyEntity.body() && !TextUtils.isEmpty(rspBodyEntity.body()?.data)) {
                            val rspBannerInfo = ResponseEntity.fromJson(rspBodyEntity, RspBannerInfo::class.java)
                            if (null != rspBannerInfo) {
                                var rspOnlineService: RspOnlineService? = null
                                // Takes the first service whose android flag is "1". For example,
                                // with flags ["0","1","1"], the entry at index 1 is chosen and the
                                // scan stops.
                                if (null != rspBannerInfo.onlineServices && !rspBannerInfo.onlineServices.isEmpty()) {
                                    val size = rspBannerInfo.onlineServices.size
                                    for (i in 0 until size) {
                                        val item = rspBannerInfo.onlineServices[i]
                                        if ("1" == item.android) {
                                            rspOnlineService = item
                                            break
                                        }
                                    }
                                }

                                // Without a non-empty servicesUrl, nothing else happens: no icon,
                                // no dialog and no web view.
                                if (null != rspOnlineService && null != rspOnlineService.servicesUrl && "" != rspOnlineService.servicesUrl) {

                                    //添加悬浮图标
                                    if (null != rspOnlineService.imageUrl && "" != rspOnlineService.imageUrl) {
                                        // The icon gets the service image when there is one;
                                        // otherwise add is called with null.
                                        FloatingView.get().add(rspOnlineService.imageUrl)
                                    } else {
                                        FloatingView.get().add(null)
                                    }
                                    //判断是否需要登录
                                    if ("1" == rspOnlineService.loginRequired && TextUtils.isEmpty(
                                            JtApplication.getInstance().sessionId
                                        )
                                    ) {
                                        verdictLogin()
                                    } else {
                                        val webViewIntent = Intent(
                                            this@WorkOrderDetailActivity,
                                            WebViewWithTopbarActivity::class.java
                                        )
                                        // The web view reads "URL" and, only when a title is
                                        // present, "shareTitle".
                                        webViewIntent.putExtra("URL", rspOnlineService.servicesUrl)
                                        if (null != rspOnlineService.title && "" != rspOnlineService.title) {
                                            webViewIntent.putExtra("shareTitle", rspOnlineService.title)
                                        }
                                        this@WorkOrderDetailActivity.startActivity(webViewIntent)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    // Only RuntimeException is caught; it is printed and the user sees nothing.
                    e.printStackTrace()
                }
            }, this )
        )
    }


    /**
     * Each call creates a new dialog in the shared field. Its OK action dismisses the dialog and
     * starts FlutterLoginActivity.
     */
    private fun verdictLogin() {
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()

        val msg: String = this.resources.getText(R.string.Please_login_first) as String
        val ok: String = this.resources.getText(R.string.OK) as String

        DialogUtils.showCustomOKCancelDialog(dialog, msg, ok) {
            dialog?.dismiss()
            this.startActivity(Intent(this, FlutterLoginActivity::class.java))
        }
    }

    /**
     * 用户信息
     */
    private fun reqUserInfo() {
        val entity = RequestDataEntity()
        val requestData = entity.toString()
        if (null == request) {
            request = JtApplication.getInstance().request
        }
        // Uses the shared request object, loaded from the application on first need. If that is
        // still null, the safe call skips the request.
        request?.getUserPorfile(
            requestData,
            ProgressSubscriber<retrofit2.Response<ResponseEntity>>(
                { rspBodyEntity ->
                    try {
                        // The profile is stored in the application only when validation passes and
                        // the body data is non-empty. RuntimeExceptions during parsing are
                        // printed.
                        if (ResponseEntity.validateNotException(
                                this@WorkOrderDetailActivity,
                                rspBodyEntity
                            ) && null != rspBodyEntity.body() && !TextUtils.isEmpty(
                                rspBodyEntity.body()?.data
                            )
                        ) {
                            val rspUser = ResponseEntity.fromJson(rspBodyEntity, RspUserProfile::class.java)
                            //保存用户信息
                            JtApplication.getInstance().setUser(rspUser)
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    }
                },
                this
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy releases the bindings created for this page's engine.
        engineBindings.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No request codes are handled here; results pass only to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
