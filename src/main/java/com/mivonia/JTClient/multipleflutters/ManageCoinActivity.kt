/*
 * Hosts a Flutter screen started at the route "/manager_coins" and answers its calls through
 * EngineBindingsDelegate.action. EngineBindings follows the same lazy lifecycle: created with this
 * activity as context and delegate, attached in onCreate, detached in onDestroy, and supplying the
 * engine FlutterActivity runs. Its main job is a date-range picker: "selectRangeTime" opens
 * Calender2Activity with the current range and saved positions. onActivityResult then returns the
 * picked range to Dart as a JSON string on the stored result. The positions and the default-days
 * mode persist in fields, so each new picker opens where the last one ended.
 */
package com.mivonia.JTClient.multipleflutters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.RetrofitRequest
import com.mivonia.JTClient.ui.order.OrderFilterNewActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.orderlist.Calender2Activity
import com.mivonia.JTClient.util.DialogUtils

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import retrofit2.Response

class ManageCoinActivity : FlutterActivity(), EngineBindingsDelegate {

    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, "/manager_coins") }
    private var request: RetrofitRequest? = null
    private var dialog: AlertDialog? = null
    /**
     * Both start at 1000, the same default onActivityResult falls back to; each OK result from the
     * picker replaces them.
     */
    private var sPosition = 1000
    private var ePosition = 1000
    /**
     * Request code that ties the picker launch to its branch in onActivityResult.
     */
    private val FILTER_ORDER_LIST = 488
    /**
     * Starts as the 92-day preset and becomes DATE_CUSTOM after the first confirmed pick.
     */
    private var defDays = OrderFilterNewActivity.DATE_CUSTOM_92_DAY

    /**
     * Overwritten by every incoming call, whatever its name, so onActivityResult replies to the
     * most recent call.
     */
    private var mResult: MethodChannel.Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    override fun provideFlutterEngine(context: Context) = engineBindings.engine

    /**
     * The result is stored before dispatching; only "selectRangeTime" is answered, later, from
     * onActivityResult.
     */
    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        mResult = result
        when (action) {
            "selectRangeTime" -> {
                // arguments must be a map with String startTime and endTime; a missing key throws
                // on the cast before the picker opens.
                val params = call.arguments as Map<*, *>
                val startTime = params["startTime"] as String
                val endTime = params["endTime"] as String
                val calenderIntent = Intent(this, Calender2Activity::class.java)
                calenderIntent.putExtra("isFirstSelectDate", true)
                calenderIntent.putExtra("startTime", startTime)
                calenderIntent.putExtra("endTime", endTime)
                calenderIntent.putExtra("sPosition", sPosition)
                calenderIntent.putExtra("ePosition", ePosition)
                calenderIntent.putExtra("defDays", defDays)
                // The picker gets a limit of 92 days for the range, along with the saved positions
                // and defDays.
                calenderIntent.putExtra("maxRangeDays", 92)
                startActivityForResult(calenderIntent, FILTER_ORDER_LIST)
            }

            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData ()
            }

            "login" -> {
                // Same session hand-off as in HelpCenterActivity: no arguments means nothing
                // happens, and sessionid must be a String.
                if (call.arguments != null) {
                    val token = (call.arguments as Map<*, *>)["token"] as Map<*, *>
                    println("hgz_, loginWithGoogle() whetherPopover：${token["whetherPopover"]}")
                    JtApplication.getInstance().setSessionId(token["sessionid"] as String)
                    JtApplication.getInstance().setWhetherPopover(token["whetherPopover"] as String?)
                    val intent = Intent(this@ManageCoinActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

        }
    }

    private fun verdictLogin() {
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        DialogUtils.showCustomOKCancelDialog(
            dialog,
            resources.getText(R.string.Please_login_first) as String,
            resources.getText(R.string.OK) as String
        ) {
            if (dialog != null) {
                dialog!!.dismiss()
            }

            startActivity(Intent(this@ManageCoinActivity, FlutterLoginActivity::class.java))
        }
    }

    private fun reqUserInfo() {
        val requestBean = RequestDataEntity().toString()

        if (null == request) request = JtApplication.getInstance().request

        request?.getUserPorfile(
            requestBean, ProgressSubscriber<Response<ResponseEntity>>({ ResponseOrigin ->
                    try {
                        if (ResponseEntity.validateNotException(
                                this@ManageCoinActivity,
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
        when {
            // Only RESULT_OK with this request code changes state; a cancelled picker leaves
            // positions and defDays as they were and sends no reply.
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                FILTER_ORDER_LIST -> {
                    defDays = OrderFilterNewActivity.DATE_CUSTOM
                    val startTime = data?.getStringExtra("CalendarStart")
                    val endTime = data?.getStringExtra("CalendarEnd")
                    // A null data Intent or a missing extra falls back to 1000.
                    sPosition = data?.getIntExtra("sPosition", 1000) ?: 1000
                    ePosition = data?.getIntExtra("ePosition", 1000) ?: 1000

                    // Replies with JSON such as {"startTime":"a","endTime":"b"}; with data null or
                    // either calendar extra missing, the non-null assertions throw.
                    if (mResult != null) {
                        val params = HashMap<String, String>()
                        params["startTime"] = startTime!!
                        params["endTime"] = endTime!!
                        mResult?.success(Gson().toJson(params))
                    }
                }
            }

        }
    }
}
