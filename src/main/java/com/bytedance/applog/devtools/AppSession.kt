/*
 * Holds one app's debugging state as LiveData fields, plus a shared registry of sessions keyed by
 * app id. register and getOrCreate add sessions, and the first one added to an empty registry is
 * activated. Activation sets the current app id and points the network, event and devtools logs at
 * that app. register, activate and getOrCreate are synchronized on the companion and publish
 * through postValue.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.MutableLiveData
import org.json.JSONArray
import org.json.JSONObject

class AppSession {
    companion object {
        /**
         * Map from app id to session, read and changed only inside the synchronized companion
         * methods.
         */
        private var apps = mutableMapOf<String, AppSession>()

        @JvmField
        var currentAppId = MutableLiveData<String>()

        var appIds = MutableLiveData<List<String>>()

        @Synchronized
        @JvmStatic
        fun register(id: String, channel: String) {
            var active = false
            var record: AppSession? = null
            // A session stored under the key "--" is moved to the first id registered, without
            // activation and without reposting appIds.
            if (apps.containsKey("--")) {
                record = apps["--"]!!
                apps[id] = record
                apps.remove("--")
                active = false
            } else if (!apps.containsKey(id)) {
                if (apps.isEmpty()) {
                    active = true
                }
                record = AppSession()
                apps[id] = record
                appIds.postValue(apps.keys.toList())
            }
            record = apps[id]!!
            record.appIdLiveData.postValue(id)
            record.channelLiveData.postValue(channel)
            if (active) {
                activate(id)
            }
        }

        @Synchronized
        @JvmStatic
        fun activate(id: String) {
            currentAppId.postValue(id)
            // Each of the three logs gets the id as its filter and is refreshed.
            NetworkLogStore.getInstance().let {
                it.appIdFilter = id
                it.updateLiveData()
            }

            EventLogViewModel.getInstance().let {
                it.appIdFilter = id
                it.applyFilters()
            }

            DevToolsLogStore.getInstance().let {
                it.appId = id
                it.refresh()
            }
        }

        @Synchronized
        @JvmStatic
        fun getOrCreate(appId: String): AppSession {
            // Unlike register, this sets no id or channel and leaves appIds unchanged.
            if (!apps.containsKey(appId)) {
                val active = apps.isEmpty()
                apps[appId] = AppSession()
                if (active) {
                    activate(appId)
                }
            }
            return apps[appId]!!
        }

        val currentAppIdLiveData get() = currentAppId

        /**
         * getSession, of and obtainAppSession all just call getOrCreate.
         */
        fun getSession(appId: String) = getOrCreate(appId)

        fun of(appId: String) = getOrCreate(appId)

        fun obtainAppSession(appId: String) = getOrCreate(appId)
    }

    val appIdLiveData = MutableLiveData<String>()
    val channelLiveData = MutableLiveData<String>()
    val ssidLiveData = MutableLiveData<String>()
    val uuidLiveData = MutableLiveData<String>()
    val uuidTypeLiveData = MutableLiveData<String>()
    val didLiveData = MutableLiveData<String>()
    val bdDidLiveData = MutableLiveData<String>()
    val iidLiveData = MutableLiveData<String>()
    /**
     * A session starts as not initialized until AppInitSubscriber posts the initialized text.
     */
    val initState = MutableLiveData<String>().apply {
        postValue("未初始化")
    }

    // control
    val configLiveData = MutableLiveData<JSONObject>()
    val remoteConfig = MutableLiveData<JSONObject>()
    /**
     * Merged into key by key by UpdateConfigSubscriber, and posted through remoteConfig.
     */
    var configJson = JSONObject()
    var abTestLiveData = MutableLiveData<JSONObject>()


    var eventNames = mutableListOf<String>()

    var eventMetaLiveData = MutableLiveData<JSONObject>()

    private var eventSchemaLiveData = MutableLiveData<EventIntervalConfig>()
    fun getEventSchemaLiveData(): MutableLiveData<EventIntervalConfig> {
        return eventSchemaLiveData
    }

    fun containsEvent(eventName: String): Boolean {
        return eventNames.contains(eventName)
    }

    var eventListLiveData = MutableLiveData<JSONArray>()

    /**
     * 参数列表
     */
    var paramListLiveData = MutableLiveData<JSONArray>()

    val eventMetaListLiveData = MutableLiveData<JSONArray>()

    val networkLiveData = MutableLiveData<JSONObject>()

    // Fields the Java subscribers post to
    @JvmField
    val status = initState
    @JvmField
    val userUniqueId = MutableLiveData<String>()
    @JvmField
    val userUniqueIdType = MutableLiveData<String>()
    @JvmField
    val userInfoResponse = MutableLiveData<JSONObject>()
    /**
     * status and eventIntervalConfig are the same instances as initState and eventSchemaLiveData,
     * so a post through either name reaches both sets of observers.
     */
    @JvmField
    val eventIntervalConfig = eventSchemaLiveData
    @JvmField
    val configList = MutableLiveData<JSONArray>()
    @JvmField
    val metaDatas = MutableLiveData<JSONArray>()
    @JvmField
    val serverTimeSync = MutableLiveData<Any>()
}
