/*
 * Hosts a Flutter screen on the "/login/safe_setting" route and wires a lazily built
 * EngineBindings into FlutterActivity as NearByHmsActivity does: attached in onCreate, detached in
 * onDestroy, with its engine returned from provideFlutterEngine. Its action callback handles two
 * names, either storing a login session and jumping to MainActivity or handing an expired session
 * to the application; any other name does nothing. Private helpers for a login prompt and a
 * profile fetch share a lazily obtained RetrofitRequest and a dialog field.
 */
package com.mivonia.JTClient.multipleflutters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.RetrofitRequest
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.util.DialogUtils
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SafeSettingActivity : FlutterActivity(), EngineBindingsDelegate {
    private var request: RetrofitRequest? = null
    private var dialog: AlertDialog? = null
    /**
     * Lazy, so provideFlutterEngine and attach share one instance bound to this activity, this
     * delegate and the safe-setting route.
     */
    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, "/login/safe_setting") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return engineBindings.engine
    }

    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        when (action) {
            "login" -> {
                // With null arguments nothing happens; otherwise sessionid must be a String or the
                // cast throws, while whetherPopover may be null.
                if (call.arguments != null) {
                    val args = call.arguments as Map<*, *>
                    val token = args["token"] as Map<*, *>
                    // Only the presence of a session id is logged, with its value masked as "***".
                    System.out.println("hgz_, loginWithGoogle() sessionid：${if (token["sessionid"] != null) "***" else null} whetherPopover：${token["whetherPopover"]}")
                    JtApplication.getInstance().sessionId = token["sessionid"] as String
                    // MainActivity then starts with NEW_TASK and CLEAR_TOP, which brings an
                    // existing instance forward and finishes the activities above it.
                    JtApplication.getInstance().whetherPopover = token["whetherPopover"] as String?
                    startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP })
                    return
                }
            }
            "sessionInvalid" -> {
                // The application handles the expired session, and nothing more runs here.
                JtApplication.getInstance().restartAppAndClearData()
                return
            }
        }
    }

    /**
     * Replaces the dialog field with a new confirm dialog; its OK callback dismisses that dialog
     * through the field and opens FlutterLoginActivity.
     */
    private fun verdictLogin() {
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(dialog!!, resources.getText(R.string.Please_login_first) as String, resources.getText(R.string.OK) as String
        ) {
            if (dialog != null) {
                dialog!!.dismiss()
            }
            startActivity(Intent(this@SafeSettingActivity, FlutterLoginActivity::class.java))
        }
    }

    /**
     * Reuses the request or obtains it lazily, and sends nothing while it is null. On a validated
     * response with non-empty data, it stores the parsed profile on the application; only a
     * RuntimeException is caught and printed.
     */
    private fun reqUserInfo() {
        val sendStr = RequestDataEntity().toString()
        if (request == null) {
            request = JtApplication.getInstance().getRequest()
        }
        if (request != null) {
            request!!.getUserPorfile(sendStr, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({ response ->
                try {
                    if (ResponseEntity.validateNotException(this@SafeSettingActivity, response)) {
                        if (response.body() != null && !TextUtils.isEmpty(response.body()!!.data)) {
                            val rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile::class.java)
                            JtApplication.getInstance().setUser(rspUserProfile)
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }, this@SafeSettingActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
