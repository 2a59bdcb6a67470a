/*
 * Shows a withdrawal-record detail page rendered by Flutter at route "/manager_coins/detail",
 * using an engine supplied through EngineBindings, which is attached in onCreate and detached in
 * onDestroy. Flutter calls arrive in action(), which stores the latest MethodChannel.Result in
 * mResult before choosing a branch. For "selectRangeTime", the Activity opens Calender2Activity.
 * onActivityResult later answers the stored Result with the chosen dates as JSON. The fields
 * sPosition, ePosition and defDays carry the previous selection into the next picker launch.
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

/**
 * 提币记录详情
 */
class WithDrawCoinDetailActivity : FlutterActivity(), EngineBindingsDelegate {

    /**
     * Lazy, so the engine is built on first access, whether that comes from provideFlutterEngine
     * or from attach().
     */
    private val engineBindings: EngineBindings by lazy { EngineBindings(this, this, initialRoute = "/manager_coins/detail") }
    private var request: RetrofitRequest? = null
    private var dialog: AlertDialog? = null

    /**
     * Overwritten on every action call, so onActivityResult replies to whichever call came last,
     * even if that call was not "selectRangeTime".
     */
    private var mResult: MethodChannel.Result? = null

    /**
     * Sent to the calendar and read back from its result, so reopening the picker restores the
     * last positions; 1000 is also the fallback when an extra is absent.
     */
    private var sPosition = 1000
    private var ePosition = 1000

    /**
     * Request code that onActivityResult matches to recognise the calendar's answer.
     */
    private val FILTER_ORDER_LIST = 488

    /**
     * Starts as the 92-day preset and becomes DATE_CUSTOM after the first confirmed pick.
     */
    private var defDays = OrderFilterNewActivity.DATE_CUSTOM_92_DAY

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return engineBindings.engine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engineBindings.attach()
    }

    override fun action(action: String, call: MethodCall, result: MethodChannel.Result) {
        mResult = result
        when (action) {
            "sessionInvalid" -> {
                JtApplication.getInstance().restartAppAndClearData()
            }
            "selectRangeTime" -> {
                // The casts throw if arguments is not a map or either time is missing or not a
                // String, so Flutter must send both keys.
                val arg = call.arguments as Map<*, *>
                val startTime = arg["startTime"] as String
                val endTime = arg["endTime"] as String

                val intent = Intent(this, Calender2Activity::class.java)
                intent.putExtra("isFirstSelectDate", true)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("sPosition", sPosition)
                intent.putExtra("ePosition", ePosition)
                intent.putExtra("defDays", defDays)
                // The cap of 92 days matches the default defDays preset.
                intent.putExtra("maxRangeDays", 92)

                startActivityForResult(intent, FILTER_ORDER_LIST)
            }
            "login" -> {
                val arguments = call.arguments
                if (arguments != null) {
                    // Expects arguments shaped like {"token": {"sessionid": String,
                    // "whetherPopover": String?}}. A null "sessionid" makes the cast throw before
                    // the session is stored.
                    val tokenVo = (arguments as Map<*, *>)["token"] as Map<*, *>
                    println("dev_, loginWithGoogle() whetherPopover：" + tokenVo["whetherPopover"])
                    JtApplication.getInstance().sessionId = tokenVo["sessionid"] as String
                    JtApplication.getInstance().whetherPopover = tokenVo["whetherPopover"] as String?
                    val intent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP closes the activities above an existing MainActivity in the task,
                    // so this page closes after login.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this.startActivity(intent)
                }
            }
        }
    }

    /**
     * 验证是否登录，若未登录或登录过期，则提示。点击跳转到登录页。
     */
    private fun verdictLogin() {
        // A new dialog replaces the field on each call. The OK callback dismisses it and opens the
        // Flutter login screen.
        dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()

        val msg: String = this.resources.getText(R.string.Please_login_first) as String
        val ok: String = this.resources.getText(R.string.OK) as String

        DialogUtils.showCustomOKCancelDialog(dialog,
            msg,
            ok
        ) {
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
        // The shared RetrofitRequest is taken from the application on first use. The profile is
        // saved only when validation passes and the body has non-empty data.
        request?.getUserPorfile(requestData, ProgressSubscriber<retrofit2.Response<ResponseEntity>>({ rspBodyEntity ->
            try {
                if (ResponseEntity.validateNotException(this@WithDrawCoinDetailActivity, rspBodyEntity) && null != rspBodyEntity.body() && !TextUtils.isEmpty(rspBodyEntity.body()?.data)) {
                    val rspUser = ResponseEntity.fromJson(rspBodyEntity, RspUserProfile::class.java)
                    //保存用户信息
                    JtApplication.getInstance().setUser(rspUser)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        engineBindings.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or another request code leaves mResult unanswered.
        if (Activity.RESULT_OK == resultCode && FILTER_ORDER_LIST == requestCode) {
            defDays = OrderFilterNewActivity.DATE_CUSTOM
            val startTime = data?.getStringExtra("CalendarStart")
            val endTime = data?.getStringExtra("CalendarEnd")

            // If data is null, both positions fall back to 1000, while defDays is still switched
            // to DATE_CUSTOM.
            sPosition = data?.getIntExtra("sPosition", 1000) ?: 1000
            ePosition = data?.getIntExtra("ePosition", 1000) ?: 1000

            mResult?.let {
                val map = HashMap<String, String>()
                // Both extras are required; a missing "CalendarStart" or "CalendarEnd" throws at
                // the non-null assertion.
                map["startTime"] = startTime!!
                map["endTime"] = endTime!!

                // Replies with a JSON string such as {"startTime":"a","endTime":"b"} rather than a
                // map.
                it.success(Gson().toJson(map))
            }
        }
    }
}
