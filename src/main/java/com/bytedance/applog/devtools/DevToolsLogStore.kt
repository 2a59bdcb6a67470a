/*
 * Keeps a bounded in-memory list of LogInfo entries and publishes a filtered, time-sorted copy
 * through liveLogs. addLog appends, trims and then calls refreshLogs. Changes to the filter fields
 * or sortDirection take effect only on the next refreshLogs or refresh call. A process-wide
 * instance comes from getInstance.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.applog.devtools.ui.component.SortDirection
import com.bytedance.applog.log.LogInfo
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class DevToolsLogStore : ViewModel() {

    /**
     * Synchronized so concurrent appends and trims don't interleave. Only the newest
     * cacheLogMaxNum entries are kept; with a limit of 3, adding a fourth log removes the first.
     */
    @Synchronized
    fun addLog(log: LogInfo) {
        logs.add(log)
        val maxNum = DevToolsConfig.cacheLogMaxNum
        while (logs.size > maxNum) {
            logs.removeAt(0)
        }
        refreshLogs()
    }

    /**
     * Builds a new list on each call: it keeps entries isFiltered accepts, sorts them by time,
     * reverses them for DESC, and posts via postValue, which may be called from background
     * threads.
     */
    fun refreshLogs() {
        val logList = mutableListOf<LogInfo>()
        for (i in 0 until logs.size) {
            val info = logs[i]
            if (!isFiltered(info)) {
                logList.add(info)
            }
        }

        if (logList.size > 1) {
            // The sort is stable, so entries with equal time keep insertion order before any
            // reverse.
            logList.sortWith(com.bytedance.applog.devtools.TimeComparator<LogInfo>())
        }

        if (sortDirection == SortDirection.DESC) {
            logList.reverse()
        }
        liveLogs.postValue(logList)
    }

    /**
     * 日志筛选
     */
    fun isFiltered(log: LogInfo): Boolean {
        // Returning true hides the entry. Entries with a null appId pass the app filter.
        if (appIdFilter.isNotEmpty() && !(log.appId == null || log.appId == appIdFilter)) {
            return true
        }

        //筛选类别过滤
        if (categoryFilter > -1) {
            if (log.category != categoryFilter) {
                return true
            }
        }

        //筛选等级过滤
        if (levelFilter > -1) {
            // levelFilter is a minimum: with levelFilter 2, entries at levels 0 and 1 are hidden.
            if (log.level < levelFilter) {
                return true
            }
        }

        //关键字过滤
        if (keyword.isNotEmpty()) {
            val logStr = log.toString().lowercase(Locale.getDefault())
            // Terms are split on single spaces and all must appear in the lowercased toString().
            // "Net  err" gives ["net", "", "err"], and the empty term is skipped.
            val keywords = keyword.lowercase(Locale.getDefault()).split(" ")
            for (key in keywords) {
                if (key.isNotEmpty() && !logStr.contains(key)) {
                    return true
                }
            }
        }
        return false
    }

    val logs = CopyOnWriteArrayList<LogInfo>()
    val liveLogs = MutableLiveData<List<LogInfo>>()
    var appIdFilter = ""
    /**
     * -1 turns off category and level filtering, just as an empty appIdFilter or keyword turns off
     * those filters.
     */
    var categoryFilter = -1
    var levelFilter = -1
    var keyword = ""
    var sortDirection: SortDirection = SortDirection.DESC
    /**
     * appId, searchKeyword and moduleFilter read and write appIdFilter, keyword and
     * categoryFilter; logLiveData and logsLiveData return liveLogs.
     */
    var appId by ::appIdFilter
    var searchKeyword by ::keyword
    var moduleFilter by ::categoryFilter
    val logLiveData get() = liveLogs
    val logsLiveData get() = liveLogs

    fun refresh() = refreshLogs()

    companion object {
        private var instance: DevToolsLogStore? = null
        val holder get() = this
        val instanceHolder get() = this

        fun get() = getInstance()

        @Synchronized
        fun getInstance(): DevToolsLogStore {
            if (instance == null) {
                instance = DevToolsLogStore()
            }
            return instance!!
        }
    }
}
