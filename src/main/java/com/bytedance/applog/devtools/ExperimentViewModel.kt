/*
 * Holds per-app experiment list state, with one ViewModel per appId kept in the companion map.
 * filterExperiments narrows experiments by searchKeyword and scope and posts the result to
 * experimentsData. applyLocalModifications overlays experiment configs saved in PreferenceStore
 * onto a fetched config. View times and modified flags are stored in PreferenceStore under keys
 * built from appId and the experiment index.
 */
package com.bytedance.applog.devtools

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class ExperimentViewModel(val appId: String) : ViewModel() {
    /**
     * Copy-on-write, so filtering iterates over a snapshot even if the list is modified
     * concurrently.
     */
    val experiments = CopyOnWriteArrayList<ExperimentItem>()
    val experimentsData = MutableLiveData<List<ExperimentItem>>()
    val loadingState = MutableLiveData<Boolean>()
    val configData = MutableLiveData<JSONObject>()
    var scope = ExperimentScope.ALL
    var modifiedIndices = mutableListOf<Int>()
    var searchKeyword: String? = null

    companion object ExperimentViewModelProvider {
        var instances = mutableMapOf<String, ExperimentViewModel>()
        val provider get() = this

        operator fun get(appId: String) = getInstance(appId)

        @Synchronized
        fun getInstance(appId: String): ExperimentViewModel {
            if (!instances.containsKey(appId)) {
                instances[appId] = ExperimentViewModel(appId)
            }
            return instances[appId]!!
        }
    }

    /**
     * Matches a case-sensitive substring of the name, the alias, or any variant's versionName or
     * alias; e.g. keyword "red" matches a variant aliased "btn_red". An empty or null keyword
     * matches everything.
     */
    fun matchesFilter(item: ExperimentItem, keyword: String?): Boolean {
        if (TextUtils.isEmpty(keyword)) {
            return true
        }
        if (keyword != null && (item.experimentName.contains(keyword) || item.alias != null && item.alias!!.contains(
                keyword
            ) || item.variants
                .any {
                    it.versionName.contains(keyword) || (it.alias != null && it.alias!!.contains(
                        keyword
                    ))
                })
        ) {
            return true
        }
        return false
    }

    fun filterExperiments() {
        // The filtered list is copied into a new mutable list: inside the inner apply, addAll
        // resolves to the outer list and this refers to the filtered one.
        experimentsData.postValue(mutableListOf<ExperimentItem>().apply {
            this@ExperimentViewModel.experiments.filter {
                matchesFilter(it, searchKeyword)
            }.filter {
                scope == ExperimentScope.ALL || !it.hitResult.isNullOrEmpty()
            }.apply {
                addAll(this)
            }
        })
    }

    fun applyLocalModifications(config: JSONObject): JSONObject {
        val newConfig = JSONObject()
        // Stored override keys have the form "appId:key".
        val keyList = PreferenceStore.getInstance().getList(appId) as java.util.ArrayList<String>
        val keysIterator = config.keys()
        // Each config key either takes its stored override, dropped if that override is empty, or
        // keeps its fetched value. Matched keys are removed from keyList, so the leftovers are
        // overrides with no fetched counterpart, and these are added after the loop. E.g. config
        // {a, b} with stored "123:b" and "123:c" gives a, the stored b and the stored c.
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            if (keyList.contains("$appId:$key")) {
                PreferenceStore.getInstance().getJson("$appId:$key", JSONObject())?.apply {
                    if (this.length() > 0) {
                        newConfig.put(key, this)
                    }
                }
                keyList.remove("$appId:$key")
            } else {
                newConfig.put(key, config.opt(key));
            }
        }
        if (keyList.isNotEmpty()) {
            keyList.forEach { key ->
                PreferenceStore.getInstance().getJson(key, JSONObject())?.apply {
                    if (this.length() > 0) {
                        newConfig.put(stripAppIdPrefix(key), this)
                    }
                }
            }
        }
        return newConfig
    }

    fun stripAppIdPrefix(key: String): String {
        // E.g. with appId "123", "123:exp" becomes "exp". With an empty appId, everything up to
        // the first colon is cut, and a key without a colon stays whole because indexOf gives -1.
        return if (appId.isNotEmpty()) {
            key.replace("$appId:", "")
        } else {
            key.substring(key.indexOf(":") + 1)
        }
    }

    fun updateAbData(config: JSONObject) {
        configData.postValue(config)
    }

    /**
     * The view time is what the list shows for the experiment on the next fetch.
     */
    fun viewExperiment(index: Int, name: String) {
        PreferenceStore.putLong("ab_view:$appId:$index", System.currentTimeMillis())
    }

    fun setAbModify(index: Int, modified: Boolean) {
        PreferenceStore.putBoolean("ab_modify:$appId:$index", modified)
    }

    /**
     * An unset entry reads as false.
     */
    fun isAbModified(index: Int): Boolean {
        return PreferenceStore.getInstance().getBoolean("ab_modify:$appId:$index", false)
    }
}
