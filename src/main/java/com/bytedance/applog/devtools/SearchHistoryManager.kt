/*
 * Keeps recent search strings in an insertion-ordered set, persisted as a JSON array under one
 * preference key and published newest first through LiveData. Loading happens once, when the
 * object is first accessed.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.MutableLiveData

import org.json.JSONArray

internal object SearchHistoryManager {
    val instance get() = this


    private val searchHistory = linkedSetOf<String>()
    val searchHistoryLiveData = MutableLiveData<List<String>>()

    init {
        loadSearchHistory()
    }

    private fun loadSearchHistory() {
        val str = PreferenceStore.instance.getString("event_history_search_key", "")
        if (str.isNotEmpty()) {
            val arr = JSONArray(str)
            for (i in 0 until arr.length()) {
                searchHistory.add(arr.getString(i))
            }
            searchHistoryLiveData.postValue(searchHistory.reversed())
        }
    }

    internal fun addSearchHistory(s: String) {
        // A repeated string moves to the newest end. The size check runs before adding, so the set
        // tops out at 21: at 21 the oldest is dropped and the new one makes 21 again.
        if (searchHistory.contains(s)) {
            searchHistory.remove(s)
        } else if (searchHistory.size > 20) {
            searchHistory.remove(searchHistory.first())
        }
        searchHistory.add(s)
        searchHistoryLiveData.postValue(searchHistory.reversed())

        val historyListJson = JSONArray()
        searchHistory.forEach { historyListJson.put(it) }
        val searchHistoryJsonStr = historyListJson.toString()
        PreferenceStore.instance.putString("event_history_search_key", searchHistoryJsonStr)
    }
}
