/*
 * Rebuilds the view model's A/B experiment list for its app. It first collects the variant ids
 * changed locally. It then reads the list from a preference cache that lasts ten minutes, or else
 * requests it and caches any non-empty result. Each entry becomes an ExperimentItem with its
 * variants, marked as hit where a variant id was changed locally. loadingState stays true from the
 * start until the list is rebuilt and filtered.
 */
package com.bytedance.applog.devtools

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection

internal class AbListFetcher(private val manager: ExperimentViewModel) : (() -> Unit) {
    override fun invoke() {
        val appId = manager.appId
        // loadingState is set with postValue, so this can run off the main thread.
        manager.experiments.clear()
        manager.loadingState.postValue(true)
        val modifications = manager.applyLocalModifications(
            PreferenceStore.getInstance().getLocalModifications(appId)
        )
        if (modifications.length() > 0) {
            val keys = modifications.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val jsonObject = modifications.optJSONObject(key)
                // Only object values with a vid count; a vid that is not a number is recorded as
                // -1.
                if (jsonObject != null && jsonObject.has("vid")) {
                    manager.modifiedIndices.add(jsonObject.optInt("vid", -1))
                }
            }
        }
        val cacheKey = "abtest_list@$appId"
        var versions: JSONArray? = null
        val timestamp = PreferenceStore.getInstance().getLong("$cacheKey:ts", -1L)
        // A stored time of -1 means no cache, so the age is huge and counts as expired; an entry
        // 11 minutes old (660000 ms) exceeds 600000 ms and is removed.
        if (System.currentTimeMillis() - timestamp > 10 * 60 * 1000) {
            // expire
            if (timestamp > 0) PreferenceStore.getSharedPreferences()?.edit()?.remove(cacheKey)
                ?.apply()
            versions = null
        } else {
            val json = PreferenceStore.getSharedPreferences()?.getString(cacheKey, "")
            versions = if (json != null && json.length > 0) JSONArray(json) else null
        }

        // An empty cached array is treated as a miss.
        if (versions == null || versions.length() <= 0) {
            val client = AccountKeyStore.getInstance()
            val params = JSONObject().apply {
                put("appId", appId)
                put("invalidate_cache", true)
            }
            AppLogHelper.tracker.trackEvent("fetch_ab_list", params)
            // With no stored credentials nothing is requested; the empty object has no code, so
            // optInt gives 0 and the list ends up empty.
            val ret = if (!AccountKeyStore.getCredentials().containsKey(appId)) {
                AppLogHelper.tracker.trackEvent(
                    "volcengine_no_ak_sk",
                    JSONObject().apply { put("appId", appId) })
                JSONObject()
            } else {
                client.request(appId, "abtest_config?app_id=${appId}&nc=true&t=tob")
            }
            if (ret.optInt("code") == HttpURLConnection.HTTP_OK) {
                versions = ret.optJSONArray("data") ?: JSONArray()
            } else {
                Log.e("RestfulClient", "queryAbList post failed: $ret")
                versions = JSONArray()
            }
            // Only non-empty results are cached, so a failed or empty fetch is retried on the next
            // run.
            if (versions.length() > 0) {
                PreferenceStore.getInstance().putCacheString(cacheKey, versions.toString())
            } else {
                versions = JSONArray()
            }
        }

        val count = versions.length()
        for (i in 0 until count) {
            val abtest = versions.getJSONObject(i)
            val vid = abtest.optInt("id", 0)
            val name = abtest.optString("name", "--")
            val experiment = ExperimentItem(appId, vid, name, Origin.CLIENT)
            experiment.alias = abtest.optString("desc", "--")
            val status = abtest.optInt("status", 0)
            // A missing status gives 0 and END; an unknown code such as 7 falls back to DEBUG.
            experiment.status =
                TestStatus.values().find { it.code == status } ?: TestStatus.DEBUG
            val startTime = abtest.optString("start_time", "")
            if (startTime.length > 0) {
                experiment.startTime = startTime.toLong()
                val l = startTime.toLong()
                if (l > 0) {
                    experiment.startTime = l
                }
            }
            // An end time of 0 or below leaves endTime unchanged.
            val endTime = abtest.optString("end_time", "")
            if (endTime.length > 0) {
                val l = endTime.toLong()
                if (l > 0) {
                    experiment.endTime = l
                }
            }
            val groups = abtest.optJSONArray("versions")
            if (groups != null && groups.length() > 0) {
                val groupCount = groups.length()
                for (j in 0 until groupCount) {
                    val group = groups.getJSONObject(j)
                    val id = group.optInt("id", -1)
                    val groupName = group.optString("name", "")
                    val version = AbTestVersion(id, groupName)
                    version.description = group.optString("desc", "")
                    // If several variants hit, hitResult keeps the last one's name.
                    version.hit = manager.modifiedIndices.contains(id)
                    val config = group.has("config")
                    if (config) {
                        version.config = group.optJSONObject("config")
                    }
                    experiment.variants.add(version)
                    if (version.hit) {
                        experiment.hitResult = groupName
                    }
                }
            }
            val createTime =
                PreferenceStore.getInstance()
                    .getLong("ab_view:${manager.appId}:${experiment.index}", 0)
            experiment.createTime = createTime
            experiment.hit = manager.isAbModified(experiment.index)
            manager.experiments.add(experiment)
        }
        // Loading is cleared before filterExperiments runs over the rebuilt list.
        manager.loadingState.postValue(false)
        manager.filterExperiments()
    }
}
