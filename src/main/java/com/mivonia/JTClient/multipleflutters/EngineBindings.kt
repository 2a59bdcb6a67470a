/*
 * Builds a Flutter engine from the application's shared engine group and points it at a route that
 * can carry a work order number or withdraw code from the launching intent. The session id, the
 * serialized user profile, the stored language and fixed env and version values go to Dart as one
 * JSON string in the entrypoint arguments. A method channel on that engine forwards recognized
 * method names, with the call and its result, to the delegate, and answers anything unrecognized
 * with notImplemented. Callers construct the object, call attach to start handling calls, and call
 * detach to destroy the engine and drop the handler.
 */
package com.mivonia.JTClient.multipleflutters

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.util.SharePreferenceUitls
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/// 在Activity 或者Fragment 中准备1个引擎
class EngineBindings(activity: Activity, delegate: EngineBindingsDelegate, initialRoute: String) {

    val engine: FlutterEngine
    private val channel: MethodChannel
    private val delegate: EngineBindingsDelegate

    init {
        var argsList = ArrayList<String>()

        var argsMap = HashMap<String, Any>()
        argsMap["env"] = "Pro".lowercase(Locale.ROOT)

        // login info
        argsMap["sessionId"] = JtApplication.getInstance().sessionId
        argsMap["account"] = Gson().toJson(JtApplication.getInstance().userProfile)

        argsMap["local"] = SharePreferenceUitls.get(JtApplication.getInstance(),
            "language",
            "in") as String

        argsMap["version"] = "V3.27.0"
        // Every entry is packed into a single JSON string, so the args list has one element that
        // the Dart side must decode itself.
        argsList.add(Gson().toJson(argsMap))
        // The cast requires the application class to be JtApplication, otherwise a
        // ClassCastException is thrown here.
        val flutterEngineGroup: FlutterEngineGroup =
            ((activity.applicationContext) as JtApplication).engines

        val dartEntrypoint = DartExecutor.DartEntrypoint(
            FlutterInjector.instance().flutterLoader().findAppBundlePath(),  // default value
            "main"
        ) //entrypoint method name

        val options: FlutterEngineGroup.Options = FlutterEngineGroup.Options(activity)
        options.setDartEntrypoint(dartEntrypoint)
        // workOrderNo wins over withdrawCode when both are present. For example, initialRoute "/a"
        // with workOrderNo "W1" yields "/a?workOrderNo=W1".
        if (activity.getIntent()
                .getStringExtra("workOrderNo") != null
        ) {
            options.setInitialRoute(
                initialRoute + "?workOrderNo=" + activity.getIntent().getStringExtra("workOrderNo")
            )
        } else if (activity.getIntent()
                .getStringExtra("withdrawCode") != null
        ) {
            options.setInitialRoute(
                initialRoute + "?withdrawCode=" + activity.getIntent().getStringExtra("withdrawCode")
            )
        } else {
            options.setInitialRoute(initialRoute)
        }
        options.setDartEntrypointArgs(argsList)
        engine = flutterEngineGroup.createAndRunEngine(options)
        this.delegate = delegate
        // The channel name must match the one the Dart code registers, or no calls arrive.
        channel = MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "jt_express_indonesia_flutter_channel")
    }

    fun attach() {
        // The handler is only installed here, so calls made before attach get no reply from this
        // side.
        channel.setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->

            when (call.method) {
                "gotoMap" -> delegate.action("gotoMap", call, result)
                "selectRangeTime" -> delegate.action("selectRangeTime", call, result)
                "login" -> delegate.action("login", call, result)
                "gotoCustomerService" -> delegate.action("gotoCustomerService", call, result)
                "sessionInvalid", "checkInAction" -> delegate.action(call.method, call, result)

                "getCityAreas" -> {
                    delegate.action("getCityAreas", call, result)
                }
                "log" -> {
                    Log.d("log", call.arguments.toString())
                }

                else -> result.notImplemented()
            }
        }
    }

    fun detach() {
        engine.destroy()
        channel.setMethodCallHandler(null)
    }
}
