/*
 * Builds a dialog that shows the current app's identifiers and several configuration cards, and
 * rebuilds all of them whenever AppSession.currentAppId emits a new id. onCreate binds the body
 * container and registers a forever observer, so onDestroy must remove it. Each rebuild clears
 * body, then initBaseInfo adds an identifier card and initConfigs adds four configuration cards.
 * Each card is bound to a LiveData whose emissions call a build*Card method that clears and
 * refills that card. The build methods share optSwitch and optString, which show Boolean values as
 * switches and everything else as text.
 */
package com.bytedance.applog.devtools.ui.sub

import android.animation.LayoutTransition
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventIntervalConfig
import com.bytedance.applog.devtools.ExperimentViewModel
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.BlankView
import com.bytedance.applog.devtools.ui.component.ConfigCardListener
import com.bytedance.applog.devtools.ui.component.ConfigCardView
import com.bytedance.applog.devtools.ui.component.ConfigInfoItemView
import com.bytedance.applog.devtools.ui.component.JsonView
import com.bytedance.applog.devtools.ui.component.PlaceholderView
import com.bytedance.applog.devtools.ui.component.TextInfoItemView
import org.json.JSONArray
import org.json.JSONObject

class AppInfoViewer :
    BaseDialogView(R.layout.applog_devtools_fragment_base_info, "配置信息") {
    /**
     * Assigned in onCreate before the observer is registered, because the observer touches it on
     * every emission.
     */
    private lateinit var body: LinearLayout

    /**
     * Every app id change rebuilds the whole dialog; removeAllViews comes first so that cards from
     * the previous app id do not pile up under the new ones.
     */
    private val appIdChangeObserver = Observer<String> {
        body.removeAllViews()
        initBaseInfo(it)
        initConfigs(it)
    }

    override fun onCreate(view: View) {
        body = view.findViewById(R.id.body)
        // body must already be assigned here, since observeForever can deliver a current value
        // straight away.
        AppSession.currentAppId.observeForever(appIdChangeObserver)
        val transition = body.layoutTransition
        // Turns on the CHANGING animation type so that cards animate when they grow or shrink.
        // This relies on body already having a LayoutTransition.
        transition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onDestroy() {
        // Pairs with observeForever in onCreate; without it currentAppId keeps the observer, and
        // through it body and its cards, after the dialog is gone.
        AppSession.currentAppId.removeObserver(appIdChangeObserver)
    }

    /**
     * Adds one expanded card with six rows, each bound to its own LiveData from the AppSession for
     * appId, followed by a spacer. getOrCreate is called once per row with the same id.
     */
    private fun initBaseInfo(appId: String) {
        val context = body.context
        val cardView = ConfigCardView<Any>(context, "基本信息")

        val iidTextView = TextInfoItemView<String>(context, "IID")
        cardView.addView(iidTextView)
        iidTextView.observe(
            AppSession.getOrCreate(appId).iidLiveData,
            IidTextObserver<Any>(iidTextView)
        )

        val uuidTextView = TextInfoItemView<String>(context, "UUID")
        cardView.addView(uuidTextView)
        uuidTextView.observe(
            AppSession.getOrCreate(appId).uuidLiveData,
            UuidTextObserver<Any>(uuidTextView)
        )

        val didTextView = TextInfoItemView<String>(context, "DID")
        cardView.addView(didTextView)
        didTextView.observe(
            AppSession.getOrCreate(appId).didLiveData,
            DidTextObserver<Any>(didTextView)
        )

        val ssIdTextView = TextInfoItemView<String>(context, "SSID")
        cardView.addView(ssIdTextView)
        ssIdTextView.observe(
            AppSession.getOrCreate(appId).ssidLiveData,
            SsidTextObserver<Any>(ssIdTextView)
        )

        val bdDidTextView = TextInfoItemView<String>(context, "BD_DID")
        cardView.addView(bdDidTextView)
        bdDidTextView.observe(
            AppSession.getOrCreate(appId).bdDidLiveData,
            BdDidTextObserver<Any>(bdDidTextView)
        )

        val timeDiffTextView = TextInfoItemView<JSONObject>(context, "与服务端时间差")
        cardView.addView(timeDiffTextView)
        timeDiffTextView.observe(
            AppSession.getOrCreate(appId).configLiveData,
            TimeDiffTextObserver<Any>(timeDiffTextView)
        )

        cardView.expand()
        body.addView(cardView)

        body.addView(BlankView(body.context, 1, 24))
    }

    /**
     * This and the next four observers behave the same way: they write the emitted string into
     * their row unchanged.
     */
    internal class IidTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<String> {
        override fun onChanged(value: String) {
            view.setText(value)
        }
    }

    internal class UuidTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<String> {
        override fun onChanged(value: String) {
            view.setText(value)
        }
    }

    internal class DidTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<String> {
        override fun onChanged(value: String) {
            view.setText(value)
        }
    }

    internal class SsidTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<String> {
        override fun onChanged(value: String) {
            view.setText(value)
        }
    }

    internal class BdDidTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<String> {
        override fun onChanged(value: String) {
            view.setText(value)
        }
    }

    /**
     * Shows how far the server clock is ahead of the local clock, taken from the config JSON.
     */
    internal class TimeDiffTextObserver<T>(private val view: TextInfoItemView<*>) : Observer<JSONObject> {
        override fun onChanged(value: JSONObject) {
            // Missing fields count as 0, and a negative difference is clamped to 0. For example,
            // server_time 1700 and local_time 1690 give 10, while local_time 1710 gives 0.
            val diff = Math.max(0, value.optInt("server_time", 0) - value.optInt("local_time", 0))
            view.setText("$diff" + "秒")
        }
    }

    /**
     * Adds four cards in order: init config from remoteConfig, server config from abTestLiveData,
     * common parameters from networkLiveData, and experiment config from ExperimentViewModel. A
     * spacer goes before each card after the first, and one more goes at the end.
     */
    private fun initConfigs(appId: String) {

        val context = body.context

        val initConfigViewer = ConfigCardView<JSONObject>(context, "初始化配置")

        // Read here, but the card is filled only through the observer below.
        val currentConfig = AppSession.getOrCreate(appId).remoteConfig.value

        initConfigViewer.observe(AppSession.getOrCreate(appId).remoteConfig,
            Observer { config -> buildInitConfigCard(initConfigViewer, config) })

        body.addView(initConfigViewer)

        val remoteConfigViewer = ConfigCardView<JSONObject>(context, "服务端配置")
        body.addView(BlankView(context, 1, 24))
        remoteConfigViewer.observe(AppSession.getOrCreate(appId).abTestLiveData,
            Observer { config -> buildRemoteConfigCard(remoteConfigViewer, config) })

        body.addView(remoteConfigViewer)

        val networkConfigViewer = ConfigCardView<JSONObject>(context, "公共参数配置")
        body.addView(BlankView(context, 1, 24))
        networkConfigViewer.observe(AppSession.getOrCreate(appId).networkLiveData,
            Observer { config -> buildHeadersCard(networkConfigViewer, config) })

        body.addView(networkConfigViewer)

        val abConfigViewer = ConfigCardView<JSONObject>(context, "AB实验配置")
        body.addView(BlankView(context, 1, 24))
        abConfigViewer.observe(ExperimentViewModel[appId].configData,
            Observer { config -> buildJsonConfigCard(abConfigViewer, config) })
        body.addView(abConfigViewer)

        body.addView(BlankView(context, 1, 24))
    }

    /**
     * Takes Any? because the experiment data may be an object or an array. Only a non-empty
     * JSONObject or JSONArray is rendered as a JsonView; null, empty or any other type gives a
     * placeholder.
     */
    private fun <T> buildJsonConfigCard(rootView: ConfigCardView<T>, config: Any?) {
        rootView.clear()
        if (config != null && (config is JSONObject && config.length() > 0
                        || config is JSONArray && config.length() > 0)) {
            val jsonView = JsonView(body.context, null)
            jsonView.setJson(config, false, true)
            jsonView.setPaddingVertical(
                    DevToolsUtils.dpToPx(
                            body.context,
                            12f
                    ).toInt())
            jsonView.setJsonBackground(R.drawable.applog_devtools_info_item_bg)
            rootView.addView(jsonView)
            rootView.setListener(object : ConfigCardListener {
                // The copy text is captured from this build's config, so each new emission
                // replaces the listener with the latest data.
                override fun getCopyString() = config.toString()
            })

        } else {
            rootView.addView(PlaceholderView(body.context))
        }
    }

    /**
     * Clears the card, then adds one row per top-level key in the JSON's iteration order. Null or
     * empty config gives a single placeholder instead.
     */
    private fun buildInitConfigCard(rootView: ConfigCardView<JSONObject>, config: JSONObject?) {
        rootView.clear()
        if (config == null || config.length() == 0) {
            rootView.addView(PlaceholderView(body.context))
            return
        }
        val keys = config.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = config.opt(key)
            val view = rootView.createConfigInfoItemView(key)
            // Only real Boolean values become switches. A string such as "true" goes through
            // optString and is shown as text.
            if (value is Boolean) {
                optSwitch(config, key, view)
            } else {
                optString(config, key, view)
            }
        }
    }

    /**
     * Builds the server config card with the same rules as buildInitConfigCard: Boolean values
     * become switches and everything else becomes text.
     */
    private fun buildRemoteConfigCard(rootView: ConfigCardView<JSONObject>, config: JSONObject?) {
        rootView.clear()
        if (config == null || config.length() == 0) {
            rootView.addView(PlaceholderView(body.context))
            return
        }
        val keys = config.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = config.opt(key)
            val view = rootView.createConfigInfoItemView(key)
            if (value is Boolean) {
                optSwitch(config, key, view)
            } else {
                optString(config, key, view)
            }
        }
    }
    private fun buildHeadersCard(rootView: ConfigCardView<JSONObject>, config: JSONObject?) {
        rootView.clear()
        if (config == null || config.length() == 0) {
            rootView.addView(PlaceholderView(body.context!!))
            return
        }
        val keys = config.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = config.opt(key)
            val view = rootView.createConfigInfoItemView(key)
            // Keys listed in DevToolsUtils.sensitiveKeys get a tip on their row; the value is
            // still shown.
            if (DevToolsUtils.sensitiveKeys.contains(key)) {
                view.setTip("敏感参数")
            }
            if (value is Boolean) {
                optSwitch(config, key, view)
            } else if (value is JSONObject || value is JSONArray && value.length() > 0) {
                view.setJson(value)
            } else {
                optString(config, key, view)
            }
        }
    }

    /**
     * Shows the base and multiple fields, then one row per entry in configArray with its computed
     * report interval.
     */
    private fun buildPriorityConfigCard(view: ConfigCardView<EventIntervalConfig>, config: EventIntervalConfig?) {
        view.clear()
        if (config == null) {
            view.addView(PlaceholderView(body.context))
            return
        }
        view.createConfigInfoItemView("版本").setText(config.base.toString())
        view.createConfigInfoItemView("上报基础间隔").setText(config.multiple.toString() + "s")
        val length = config.configArray.length()
        for (i in 0 until length) {
            val item = config.configArray.optJSONObject(i)
            // A missing interval_multiple defaults to 12. For example, with multiple 30,
            // interval_multiple 3 gives 90s and a missing value gives 360s.
            val interval = item.optInt("interval_multiple", 12) * config.multiple
            // A priority of -1, or a missing one, marks the default row; any other value is
            // labelled as a level.
            val priority = item.optInt("priority", -1)
            view.createConfigInfoItemView(
                    (if (priority == -1) "默认 上报间隔="
                    else "分级 level=" + priority + " 上报间隔=") + interval + 's'
            ).setJson(item)
        }
    }

    /**
     * Unlike the other key-by-key cards, every nested JSONObject or JSONArray, including empty
     * ones, is shown as a JSON view rather than as text.
     */
    private fun buildLogConfigCard(rootView: ConfigCardView<JSONObject>, config: JSONObject?) {
        rootView.clear()

        if (config == null || config.length() == 0) {
            rootView.addView(PlaceholderView(body.context))
            return
        }
        val keys = config.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = config.opt(key)
            if (value is JSONObject || value is JSONArray) {
                rootView.createConfigInfoItemView(key).setJson(value)
            } else {
                if (value is Boolean) {
                    optSwitch(config, key, rootView.createConfigInfoItemView(key))
                } else {
                    optString(config, key, rootView.createConfigInfoItemView(key))
                }
            }
        }
    }

    /**
     * A missing key, a non-Boolean value or a null config all read as false, so the switch shows
     * as off with uncheckedText.
     */
    private fun optSwitch(config: JSONObject?, key: String, view: ConfigInfoItemView, checkedText: String = "已开启", uncheckedText:String = "已关闭") {
        val isChecked = config?.optBoolean(key, false) ?: false
        view.setSwitch(isChecked, if (isChecked) checkedText else uncheckedText)
    }

    private fun optString(config: JSONObject?, key: String, view: ConfigInfoItemView) {
        // opt returns null for a missing key, which becomes an empty string. A JSON null comes
        // back as JSONObject.NULL and is shown as "null".
        val value = config?.opt(key) ?: ""
        view.setText(value.toString())
    }

    /**
     * This overload uses optString, so a missing key or a null config yields an empty string.
     */
    private fun optString(config: JSONObject?, key: String, view: TextView) {
        val value = config?.optString(key, "") ?: ""
        view.text = value
    }
}
