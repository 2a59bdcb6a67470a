/*
 * Shows one experiment's details in a dialog and lets the user mock which variant the app is put
 * into. onCreate fills the info card from the item's status, wires the edit switch and submit
 * button, and starts a background thread that loads the variant list from a ten-minute cache or a
 * remote request. Parsed variants replace abInfo.variants, and showVersions redraws the rows on
 * the list view's thread, where picking a row changes abInfo.hitResult. onOk turns the selected
 * variant's config into cached entries and preference values, and the switch toggles mock mode
 * through the shared ExperimentViewModel.
 */
package com.bytedance.applog.devtools.ui.sub

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import com.bytedance.applog.devtools.AbTestVersion
import com.bytedance.applog.devtools.AccountKeyStore
import com.bytedance.applog.devtools.AppLogHelper
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.ExperimentItem
import com.bytedance.applog.devtools.ExperimentViewModel
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.TestStatus
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.BlankView
import com.bytedance.applog.devtools.ui.component.CommonButton
import com.bytedance.applog.devtools.ui.component.ConfigCardView
import com.bytedance.applog.devtools.ui.component.ConfigInfoItemView
import com.bytedance.applog.devtools.ui.component.DialogView
import com.bytedance.applog.devtools.ui.component.LoadingView
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

val defaultHitColor = Color.parseColor("#165DFF")
val defaultNoHitColor = Color.parseColor("#86909C")

/**
 * abInfo is changed in place, since hitResult, hit and variants are assigned on the passed object
 * itself.
 */
class AbTestDetail(private val abInfo: ExperimentItem) : BaseDialogView(
    R.layout.applog_devtools_sub_ab_test_detail, "实验详情"
) {
    override fun onDestroy() {
    }

    // Whether mock editing is on: read from the view model in onCreate, flipped by the switch, and
    // passed to each VersionItem when rows are built.
    private var editable: Boolean = false
    private var versionListView: LinearLayout? = null
    private var loadingView: LoadingView? = null
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    // Rebuilds this app's config cache, keeping entries that belong to other experiments and
    // replacing this experiment's entries with the chosen variant's keys.
    private fun onOk() {
        // The chosen variant is looked up by name; if none matches, this experiment's old entries
        // are still removed and nothing is added.
        val selectedItem = abInfo.variants.firstOrNull { it.name == abInfo.hitResult }
        // Ids are turned into strings because cached entries store vid as a string. Example: with
        // variants 11 and 12 and a cache of {a:{vid:"11"}, b:{vid:"99"}}, only b is kept.
        val ids = abInfo.variants.map { it.id.toString() }.toMutableSet()
        val oldConfig = PreferenceStore.instance.getConfigCache(abInfo.appId)
        val newConfig = JSONObject()
        val oldKeys = oldConfig.keys()
        while (oldKeys.hasNext()) {
            val key = oldKeys.next()
            val obj = oldConfig.optJSONObject(key)
            // Cache entries whose value is not a JSON object are dropped from the new cache.
            if (obj != null) {
                val vid = obj.optString("vid", "")
                if (!ids.contains(vid)) {
                    newConfig.put(key, obj)
                }
            }
        }
        if (selectedItem != null) {
            selectedItem.config?.let { config ->
                config.keys().forEach {
                    val obj = JSONObject()
                    obj.put("vid", selectedItem.id.toString())
                    obj.put("val", config.opt(it))
                    newConfig.put(it, obj)
                    val prefKey =
                        ExperimentViewModel.getInstance(abInfo.appId).appId + ":" + it
                    PreferenceStore.abPrefs?.edit()
                        ?.putString(prefKey, obj.toString())
                        ?.apply()
                }
            }
            abInfo.hitResult = selectedItem.name
        }
        // Re-runs the shared view model's filtering now that hitResult may have changed.
        ExperimentViewModel.getInstance(abInfo.appId).filterExperiments()
        PreferenceStore.instance.setConfigCache(abInfo.appId, newConfig)
        DialogView.showConfirmDialog(
            "修改成功",
            "模拟实验进组成功，请重新打开APP后验证分流结果",
            "确认"
        )
        val param = JSONObject()
        param.put("id", abInfo.index)
        param.put("mock_vid", selectedItem?.id)
        // The event records the experiment index and the id of the mocked variant.
        AppLogHelper.tracker.trackEvent("abtest_mock_ok", param)
    }

    override fun onCreate(rootView: View) {
        val infoView = rootView.findViewById<ConfigCardView<Any>>(R.id.base_info)
        infoView.expand()

        val itemSpace = DevToolsUtils.dipToPx(rootView.context, 4f).toInt()

        val nameItemView = ConfigInfoItemView(rootView.context, "实验名称")
        nameItemView.setText(abInfo.experimentName)
        infoView.addView(nameItemView)
        infoView.addView(BlankView(rootView.context, height = itemSpace))

        val typeItemView = ConfigInfoItemView(rootView.context, "实验类型")
        typeItemView.setText("客户端实验")
        infoView.addView(typeItemView)
        infoView.addView(BlankView(rootView.context, height = itemSpace))

        val descItemView = ConfigInfoItemView(rootView.context, "实验描述")
        descItemView.setText(abInfo.alias ?: "--")
        infoView.addView(descItemView)
        infoView.addView(BlankView(rootView.context, height = itemSpace))

        val statusItemView = ConfigInfoItemView(rootView.context, "实验状态")

        // RUNNING and END add the end time and then the start time below the status, while the
        // other states show only the status. A missing time leaves its row without text.
        when (abInfo.status) {
            TestStatus.TO_SCHEDULE -> {
                statusItemView.setText("等待调度")
                infoView.addView(statusItemView)
            }
            TestStatus.RUNNING -> {
                statusItemView.setText("进行中")
                infoView.addView(statusItemView)
                infoView.addView(BlankView(rootView.context, height = itemSpace))

                val endItemView = ConfigInfoItemView(rootView.context, "实验结束时间")
                // endTime is in seconds, so it is multiplied by 1000 because Date takes
                // milliseconds.
                abInfo.endTime?.let { endItemView.setText(dateFormat.format(Date(it * 1000))) }
                infoView.addView(endItemView)
                infoView.addView(BlankView(rootView.context, height = itemSpace))

                val startItemView = ConfigInfoItemView(rootView.context, "实验开始时间")
                abInfo.startTime?.let { startItemView.setText(dateFormat.format(Date(it * 1000))) }
                infoView.addView(startItemView)
            }
            TestStatus.DEBUG -> {
                statusItemView.setText("调试中")
                infoView.addView(statusItemView)
            }
            TestStatus.END -> {
                statusItemView.setText("已结束")
                infoView.addView(statusItemView)
                infoView.addView(BlankView(rootView.context, height = itemSpace))

                val endItemView = ConfigInfoItemView(rootView.context, "实验结束时间")
                abInfo.endTime?.let { endItemView.setText(dateFormat.format(Date(it * 1000))) }
                infoView.addView(endItemView)
                infoView.addView(BlankView(rootView.context, height = itemSpace))

                val startItemView = ConfigInfoItemView(rootView.context, "实验开始时间")
                abInfo.startTime?.let { startItemView.setText(dateFormat.format(Date(it * 1000))) }
                infoView.addView(startItemView)
            }
        }

        // Restores mock mode if this experiment index was marked as modified earlier.
        editable = ExperimentViewModel.getInstance(abInfo.appId)
            .isAbModified(abInfo.index)

        val submitButton = rootView.findViewById<CommonButton>(R.id.ok_btn)
        val editSwitch = rootView.findViewById<Switch>(R.id.edit_switch)

        // The button starts as GONE, so it takes no space; the switch later uses INVISIBLE, which
        // keeps its space in the layout.
        submitButton.visibility = if (editable) View.VISIBLE else View.GONE

        submitButton.setListener {
            onOk()
        }

        editSwitch.isChecked = editable
        // Toggling records the flag in the view model, sets abInfo.hit, re-filters, and enables or
        // disables the version rows already on screen.
        editSwitch.setOnCheckedChangeListener { _, checked ->
            editable = checked
            submitButton.visibility = if (editable) View.VISIBLE else View.INVISIBLE
            ExperimentViewModel.getInstance(abInfo.appId)
                .setAbModify(abInfo.index, checked)
            abInfo.hit = checked
            ExperimentViewModel.getInstance(abInfo.appId).filterExperiments()
            updateVersionEditable(editable)
            val param = JSONObject()
            param.put("id", abInfo.index)
            param.put("switch", checked)
            AppLogHelper.tracker.trackEvent("abtest_mock_switch", param)
        }

        versionListView = rootView.findViewById(R.id.version_list)
        loadingView = rootView.findViewById(R.id.loading)
        // The spinner stays visible until the thread below posts either an empty result or the
        // rows.
        loadingView!!.visibility = View.VISIBLE

        // Preference reads and the network request run off the main thread, and view changes are
        // posted back through versionListView.
        thread {
            val appId = abInfo.appId
            val id = abInfo.index.toString()
            val cacheKey = "abtest_detail@${appId}@$id"
            var abTestDetail: JSONObject? = null
            val cacheTimeStamp = PreferenceStore.instance.getLong("$cacheKey:ts", -1L)
            val currentTs = System.currentTimeMillis()
            // cached detail is only used for ten minutes
            if (currentTs - cacheTimeStamp > 10 * 60 * 1000) {
                // The default of -1 makes the age exceed 600000 ms, so the cache is skipped
                // without a removal; a stored timestamp 300000 ms old falls into the else branch
                // and reads the cache.
                if (cacheTimeStamp > 0) PreferenceStore.cachePrefs?.edit()?.remove(cacheKey)?.apply()
            } else {
                val caches = PreferenceStore.cachePrefs?.getString(cacheKey, "")
                if (caches != null && caches.isNotEmpty()) {
                    abTestDetail = JSONObject(caches)
                }
            }
            // An empty cached object counts as a miss and triggers the remote request.
            if (abTestDetail == null || abTestDetail.length() <= 0) {
                val tobAccount = AccountKeyStore.getInstance()
                val tobTags = JSONObject()
                tobTags.put("appId", appId)
                tobTags.put("id", id)
                AppLogHelper.tracker.trackEvent(
                    "fetch_ab_detail",
                    tobTags
                )
                // Without credentials for this app the response is an empty object, so its code
                // reads as 0. The branch below then logs an error and the detail stays empty.
                val response = if (!AccountKeyStore.accounts.containsKey(appId)) {
                    val params = JSONObject()
                    params.put("appId", appId)
                    AppLogHelper.tracker.trackEvent("volcengine_no_ak_sk", params)
                    JSONObject()
                } else {
                    tobAccount.post(
                        appId,
                        "abtest_config_detail?app_id=${appId}&flight_id=${id}&t=tob"
                    )
                }
                // Only code 200 yields data, and a missing data field becomes an empty object.
                abTestDetail = response.let {
                    if (it.optInt("code") == 200) {
                        val data = it.optJSONObject("data")
                        data ?: JSONObject()
                    } else {
                        Log.e(
                            "RestfulClient",
                            "queryAbDetail post failed: $it"
                        )
                        JSONObject()
                    }
                }
                // Only a non-empty detail is stored, under the same key that the cache read uses.
                if (abTestDetail.length() > 0)
                    PreferenceStore.instance.setString(
                        "abtest_detail@${appId}@$id",
                        abTestDetail.toString()
                    )
                else
                    abTestDetail = JSONObject()
            }
            // Without versions the dialog keeps its current variant list and hides the loading view.
            if (abTestDetail.length() <= 0 || !abTestDetail.has("versions")) {
                versionListView?.post { loadingView?.visibility = View.GONE }
                return@thread
            }
            // Each array element must be a JSON object, because getJSONObject throws otherwise and
            // ends the thread. A missing id gives -1 and a missing name gives an empty string.
            val versions = abTestDetail.optJSONArray("versions") ?: JSONArray()
            val abVersions = ArrayList<AbTestVersion>()
            for (i in 0 until versions.length()) {
                val version = versions.getJSONObject(i)
                val id = version.optInt("id", -1)
                val versionName = version.optString("name", "")
                val config = version.optJSONObject("config")
                val abv = AbTestVersion(id, versionName)
                abv.config = config
                version.optInt("weight", 0)
                // A version is pre-selected if its name equals the current hitResult or its id is
                // in the view model's modifiedIndices.
                abv.selected = abInfo.hitResult.equals(versionName) ||
                        ExperimentViewModel.getInstance(abInfo.appId).modifiedIndices.contains(id)
                abVersions.add(abv)
            }
            if (abVersions.isEmpty()) {
                versionListView?.post { loadingView?.visibility = View.GONE }
                return@thread
            }
            // variants is replaced on this background thread and then drawn by the posted
            // showVersions.
            abInfo.variants = abVersions
            showVersions()
        }
    }

    // Posts a full rebuild that removes all rows and recreates them from abInfo.variants with the
    // current editable flag, so it can be called from any thread.
    fun showVersions() {
        versionListView?.post {
            loadingView?.visibility = View.GONE
            versionListView!!.removeAllViews()
            for (ab in abInfo.variants) {
                val versionItem = VersionItem(versionListView!!.context, ab, editable, object :
                    AbVersionChangeListener {
                    // Picking a row sets hitResult to that version's name, marks only versions
                    // with that name as selected, and redraws the whole list.
                    override fun onChange(vid: Int) {
                        abInfo.hitResult = ab.name
                        abInfo.variants.forEach {
                            it.selected = it.name == abInfo.hitResult
                        }
                        showVersions()
                    }
                })
                versionListView!!.addView(versionItem)
            }
        }
    }

    // Posting queues the update after any rebuild already posted by showVersions on the same view;
    // nothing is queued if the list view was never found.
    private fun updateVersionEditable(enable: Boolean) {
        versionListView?.post(VersionEditableUpdater(versionListView!!, enable))
    }
}
