/*
 * Keeps an in-memory log of tracked events for a debugging view and derives a filtered, sorted
 * list from it. Records enter through addEvent, markEventsPacked and updateUploadStatus, which
 * change the shared events list under the instance lock and then call applyFilters. applyFilters
 * runs the filter fields (app id, ignore rules, type, then either the search keyword or status and
 * tag) over every record, sorts by timestamp and posts the result to filteredEvents. The public
 * filter fields are plain vars, so a change to them takes effect only on the next applyFilters
 * call. Ignore rules are loaded from the preference store at construction, and every change to
 * them reapplies the filters.
 */
package com.bytedance.applog.devtools

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.applog.devtools.ui.component.SortDirection
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class EventLogViewModel : ViewModel() {

    companion object {
        private var instance: EventLogViewModel? = null

        @Synchronized
        fun getInstance(): EventLogViewModel {
            if (instance == null) {
                instance = EventLogViewModel()
            }
            return instance ?: throw NullPointerException()
        }

        val holder get() = this

        fun get() = getInstance()

        fun getSharedViewModel() = getInstance()

        /**
         * Reapplies filters on the shared instance and returns that instance.
         */
        fun applyFilters() = getInstance().also { it.applyFilters() }
    }

    /**
     * CopyOnWriteArrayList lets the unsynchronized applyFilters iterate a snapshot while the
     * synchronized methods add, update or trim records.
     */
    val events = CopyOnWriteArrayList<EventRecord>()
    /**
     * Used by addEvent to recognise late reports of events it already holds.
     */
    private var latestEventTime = 0L // 最后一个事件的时间戳
    val eventCount = MutableLiveData<Int>()

    // 缓存最近的20个事件
    private val recentEvents = ConcurrentLinkedQueue<EventRecord>()
    @JvmField
    val receivedAppIds = MutableLiveData<List<CharSequence>>()
    @JvmField
    val savedAppIds = MutableLiveData<List<CharSequence>>()
    val uploadAppIds = MutableLiveData<MutableList<String>>()
    val filteredEvents = MutableLiveData<List<EventRecord>>()
    val groupedEvents get() = filteredEvents
    /**
     * A rule with a non-empty id hides exactly one event id; otherwise its non-empty name hides
     * events with that name, ignoring case.
     */
    val ignoredEvents = MutableLiveData<ConcurrentLinkedQueue<FilterRule>>()
    var typeFilter = ""
    private var searchKeyword = ""
    var sortDirection: SortDirection = SortDirection.DESC
    var searchMode: SearchMode = SearchMode.ALL
    var appIdFilter = ""
    /**
     * -1 disables it; otherwise it is compared with the ordinal of each record's EventStatus. It
     * and tagFilter apply only while no search keyword is set.
     */
    var statusFilter = -1
    var tagFilter = -1

    val sessionIds = MutableLiveData<List<String>>()

    /**
     * observeForever must be registered on the main thread; the observer reruns filters whenever
     * rules are loaded, added or removed, including the first post from loadIgnoredEvents.
     */
    init {
        loadIgnoredEvents()
        DevToolsUtils.runOnMainThread {
            ignoredEvents.observeForever {
                applyFilters()
            }
        }
    }

    @Synchronized
    fun addEvent(event: EventRecord) {
        // An event that is not newer than the latest seen may be a later report of a known event.
        // Example: latest is 1000 and event A arrives at 900; if A is already listed, its
        // progress, payload and json are replaced and nothing is appended; if not, it falls
        // through and is appended.
        if (events.isNotEmpty() && event.timestamp <= latestEventTime) {
            // 乱序事件更新
            val record = events.firstOrNull { it.eventId == event.eventId }
            if (record != null) {
                record.progress = event.progress
                record.payload = event.payload
                record.jsonText = event.jsonText
                if (record.appId.isNullOrEmpty()) {
                    record.appId = event.appId
                }
                applyFilters()
                return
            }
        }
        if (event.timestamp > latestEventTime) {
            latestEventTime = event.timestamp
        }
        events.add(event)
        // Removes the oldest record once the list is over the configured cap, so it never grows
        // past that cap.
        if (events.size > DevToolsConfig.cacheEventMaxNum) {
            events.removeAt(0)
        }
        recentEvents.add(event)
        if (recentEvents.size > 20) {
            recentEvents.poll()
        }
        // Counts every appended event, including ones later trimmed; setting value directly needs
        // the main thread.
        DevToolsUtils.runOnMainThread {
            eventCount.value = (eventCount.value ?: 0) + 1
        }
        applyFilters()
    }

    @Synchronized
    fun markEventsPacked(appId: String, idArray: Iterable<String>) {
        // For each id, scans from the newest record backwards and updates only the first match;
        // ids that are not found are ignored.
        idArray.forEach { id ->
            for (i in events.size - 1 downTo 0) {
                val event = events[i]
                if (event.eventId == id) {
                    event.progress = EventStatus.PACKED
                    event.sourceIndex = 0
                    if (event.appId.isNullOrEmpty()) {
                        event.appId = appId
                    }
                    break
                }
            }
        }
        applyFilters()
    }

    @Synchronized
    fun updateUploadStatus(ids: Iterable<String>, status: String) {
        events.forEach { record ->
            if (ids.contains(record.eventId)) {
                /**
                 * Any status other than "success" marks the records as failed.
                 */
                record.progress = if ("success" == status) EventStatus.UPLOADED else EventStatus.UPLOAD_FAILED
            }
        }
        applyFilters()
    }

    /**
     * Returns up to count of the cached events, newest first; a count above the cache size returns
     * all of them, and a negative count makes subList throw.
     */
    fun getRecentEvents(count: Int): List<EventRecord> {
        val list = ArrayList<EventRecord>()
        list.addAll(recentEvents)
        list.reverse()
        return list.subList(0, count.coerceAtMost(list.size))
    }

    /**
     * Builds a new list on each call, sorts it by ascending timestamp and reverses it for DESC.
     * postValue lets this run on any thread; if it is called several times before the main thread
     * runs, only the last list is delivered.
     */
    fun applyFilters() {
        val list = ArrayList<EventRecord>()
        for (r in events) {
            if (!isFiltered(r))
                list.add(r)
        }
        if (list.size > 1)
            list.sortWith(EventTimeComparator())
        if (sortDirection == SortDirection.DESC)
            list.reverse()
        filteredEvents.postValue(list)
    }

    /**
     * Returns true to hide a record. Checks run in order (app id, ignore rules, type, then keyword
     * or status and tag), and the first one that hides the record decides.
     */
    private fun isFiltered(record: EventRecord): Boolean {
        // 筛选掉不是选中的appId的日志
        if (appIdFilter.isNotEmpty()) {
            if (record.appId != appIdFilter) return true
        }
        // 筛选掉忽略的事件
        val queue = ignoredEvents.value ?: ConcurrentLinkedQueue()
        for (i in queue) {
            if (i.id.isNotEmpty()) {
                if (TextUtils.equals(i.id, record.eventId)) {
                    return true
                }
            } else {
                if (i.name.isNotEmpty() && i.name.equals(record.eventName, true)) {
                    return true
                }
            }
        }
        // "LAUNCH|TERMINATE" keeps both of those types. The three EVENT_V3_ values keep EVENT_V3
        // records whose upper-cased name is, in turn, not reserved, reserved, or a page event. Any
        // other value must equal the event type exactly.
        when (typeFilter) {
            "" -> {
                // 空，不做过滤
            }
            "LAUNCH|TERMINATE" -> {
                // This branch returns its result at once, so keyword, status and tag filters are
                // not applied to these records.
                return record.eventType != "LAUNCH" && record.eventType != "TERMINATE"
            }
            "EVENT_V3_0" -> {
                if (record.eventType != "EVENT_V3") return true
                if (DevToolsUtils.reservedEventNames.contains(record.eventName.uppercase(Locale.ROOT))) return true
            }
            "EVENT_V3_1" -> {
                if (record.eventType != "EVENT_V3") return true
                if (!DevToolsUtils.reservedEventNames.contains(record.eventName.uppercase(Locale.ROOT))) return true
            }
            "EVENT_V3_2" -> {
                if (record.eventType != "EVENT_V3") return true
                if (!DevToolsUtils.pageEventNames.contains(record.eventName.uppercase(Locale.ROOT))) return true
            }
            else -> {
                if (record.eventType != typeFilter) return true
            }
        }
        // With a keyword set, the status and tag filters are skipped.
        if (searchKeyword.isNotEmpty()) {
            val key = searchKeyword.lowercase(Locale.getDefault())
            when (searchMode) {
                SearchMode.NAME -> {
                    // Tries plain word matching first, then treats the keyword as a
                    // case-insensitive regex over the name. Example: "app_.*" fails the word test
                    // on "app_launch", but the regex finds a match, so the record is shown. An
                    // invalid pattern hides the record.
                    if (containsKeyword(record.eventName, key)) return false
                    try {
                        val matcher = Pattern.compile(key, Pattern.CASE_INSENSITIVE).matcher(record.eventName)
                        if (!matcher.find()) {
                            return true
                        }
                    } catch (e: PatternSyntaxException) {
                        return true
                    } catch (e: Throwable) {
                        // Any other error is reported as an sdk_error event, and the record is
                        // hidden.
                        EventBuilder("sdk_error").put("from", "event_filter").put("message", e.message).send()
                        return true
                    }
                }
                else -> {
                    // In other modes the record is shown if any word matches either its name or
                    // its full JSON text.
                    if (!containsKeyword(record.eventName, key) && !containsKeyword(record.jsonText, key))
                        return true
                }
            }
            return false
        } else {
            if (statusFilter != -1) {
                if (record.progress.ordinal != statusFilter) return true
            }
            if (tagFilter != -1 && record.priority != tagFilter) return true
        }

        return false
    }

    /**
     * Splits the key on single spaces and returns true if any non-empty word is a substring of the
     * lower-cased text. For example, "click page" matches "page_view". A key made only of spaces
     * matches nothing.
     */
    private fun containsKeyword(text: String, key: String): Boolean {
        val textLower = text.lowercase(Locale.getDefault())
        val keywords = key.split(" ")
        keywords.forEach {
            if (it.isNotEmpty()) {
                if (textLower.contains(it)) {
                    return true
                }
            }
        }
        return false
    }

    fun addSearchHistory(keyword: String) = SearchHistoryManager.addSearchHistory(keyword)

    fun setSearchKeyword(keyword: String) {
        this.searchKeyword = keyword
        applyFilters()
    }

    @Synchronized
    fun addIgnoredEvent(e: FilterRule) {
        // Changes the current queue in place and posts the same object again, which still notifies
        // the observer; a rule already present by equals is not added again.
        val queue = ignoredEvents.value ?: ConcurrentLinkedQueue()
        if (!queue.contains(e)) queue.add(e)
        ignoredEvents.postValue(queue)
    }

    @Synchronized
    fun removeIgnoredEvent(e: FilterRule) {
        // Builds a new queue without the rules equal to e, so every copy of it is removed.
        val queue = ConcurrentLinkedQueue<FilterRule>()
        ignoredEvents.value?.apply {
            queue.addAll(toList().filter {
                e != it
            })
        }
        ignoredEvents.postValue(queue)
    }

    private fun loadIgnoredEvents() {
        // Parses each stored string with FilterRule.fromJson, with an empty set as the default
        // when nothing is stored.
        val set = PreferenceStore.instance["\$ignored_events", mutableSetOf<String>()]
        val queue = ConcurrentLinkedQueue<FilterRule>()
        for (it in set) {
            val rule = FilterRule.fromJson(it)
            queue.add(rule)
        }
        ignoredEvents.postValue(queue)
    }

}
