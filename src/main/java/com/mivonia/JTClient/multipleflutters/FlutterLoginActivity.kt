/*
 * Hosts the login Flutter screen on an engine built by EngineBindings at "/login/index" and
 * handles the actions that engine forwards. On "login" it stores the session id and popover flag
 * from the returned token map on the application and starts MainActivity. "sessionInvalid"
 * restarts the app and clears its data, and "checkInAction" closes this screen. The bindings are
 * attached after super.onCreate and detached after super.onDestroy.
 */
package com.mivonia.JTClient.multipleflutters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui_new.MainActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterLoginActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Built on first use, not at construction, so the activity passed in already has its intent
     * and application context.
     */
    private val engineBindings by lazy {
        EngineBindings( this, this, "/login/index")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    /**
     * Returning the bound engine makes FlutterActivity use it rather than creating its own.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return engineBindings.engine
    }

    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        when(action){
            "login" -> {
                if(call.arguments != null){
                    // Expects a map whose "token" entry is itself a map. Any other shape throws a
                    // ClassCastException.
                    val arguments = call.arguments as Map<String, Any>

                    var tokenMap = arguments["token"] as Map<String, Any>

                    // sessionid
                    println("hgz_, loginWithGoogle() whetherPopover：" + tokenMap["whetherPopover"])
                    // A missing or null "sessionid" throws through !! before any navigation
                    // happens.
                    JtApplication.getInstance().sessionId = (tokenMap["sessionid"] as String?)!!

                    // whetherPopover
                    JtApplication.getInstance().whetherPopover = tokenMap["whetherPopover"] as String?

                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP removes activities above an existing MainActivity instance instead
                    // of stacking a new one over them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
            }

            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData()
            }

            "checkInAction" -> {
                finish()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
