/*
 * Keeps recent search keywords in insertion order, persisted as a JSON array in preferences and
 * published newest first.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.MutableLiveData
import org.json.JSONArray

object SearchHistory {
    private val history: MutableSet<String> = LinkedHashSet()

    val historyLiveData: MutableLiveData<List<String>> = MutableLiveData()

    init {
        load()
    }

    fun load() {
        val history = PreferenceStore.getInstance().getString("abconfig_history_search_key", "")
        if (history.isNotEmpty()) {
            val array = JSONArray(history)
            for (i in 0 until array.length()) {
                this.history.add(array.getString(i))
            }
            historyLiveData.postValue(this.history.reversed())
        }
    }

    /**
     * A repeated keyword moves to the end as newest; otherwise, once more than five are stored the
     * oldest is dropped first, so the list settles at six: with six entries, adding a seventh
     * removes the first.
     */
    fun add(keyword: String) {
        if (history.contains(keyword)) {
            history.remove(keyword)
        } else if (history.size > 5) {
            history.remove(history.first())
        }
        history.add(keyword)
        historyLiveData.postValue(history.reversed())
        val array = JSONArray()
        for (item in history) {
            array.put(item)
        }
        PreferenceStore.getInstance().putString("abconfig_history_search_key", array.toString())
    }
}
