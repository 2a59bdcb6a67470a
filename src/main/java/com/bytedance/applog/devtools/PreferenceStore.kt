/*
 * A single process-wide store for devtools settings backed by SharedPreferences. init opens three
 * private files: cache data, AB data and config. Per-app "header_custom" files hold each app's
 * ab_configure value. Until init runs, getters return their defaults and writers do nothing.
 * registerHeaderListener watches an app's header file; when ab_configure changes without the mock
 * marker, HeaderConfigListener reapplies local modifications through ExperimentViewModel, and
 * saveAbConfig writes the result back stamped with that marker.
 */
package com.bytedance.applog.devtools

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.bytedance.applog.AppLog
import com.bytedance.applog.devtools.provider.AppLifeCycleProvider
import com.bytedance.applog.log.LoggerImpl
import org.json.JSONObject
import java.lang.ref.WeakReference

object PreferenceStore {

    /**
     * Lets Java code reach the object as PreferenceStore.instance; the listener below uses the
     * same field.
     */
    @JvmField
    val instance = this
    /**
     * Held weakly so the store never keeps the context alive. Once the context is collected, init
     * runs again on its next call.
     */
    var contextRef: WeakReference<Context> = WeakReference(null);
    var cachePrefs: SharedPreferences? = null
    var abPrefs: SharedPreferences? = null
    var configPrefs: SharedPreferences? = null

    @Synchronized
    fun init(context: Context) {
        // Only the first call made while no live context is held takes effect; @Synchronized keeps
        // concurrent calls from both opening the files.
        if (contextRef.get() != null) {
            return
        }
        contextRef = WeakReference(context)
        cachePrefs = context.getSharedPreferences("applog_devtools_cache", Context.MODE_PRIVATE)
        abPrefs = context.getSharedPreferences("applog_devtools_ab_cache", Context.MODE_PRIVATE)
        configPrefs =
            context.getSharedPreferences("applog_devtools_config_cache", Context.MODE_PRIVATE)
    }

    /**
     * Keyed by app id, with "" for the main app, so each file gets one reused listener.
     * SharedPreferences keeps registered listeners only weakly, so this map is what keeps them
     * alive.
     */
    val listeners: MutableMap<String, HeaderConfigListener> = mutableMapOf()

    fun registerHeaderListener(appId: String) {
        // An empty id or the AppLog app id selects "header_custom"; any other app uses
        // "header_custom_<appId>", so app 42 maps to header_custom_42.
        val isMainApp = appId.isEmpty() || appId == AppLog.getAppId()
        val name = if (isMainApp) "header_custom" else "header_custom_$appId"
        // Does nothing while the application is not yet known.
        AppLifeCycleProvider.application?.let {
            val preferences = openPreferences(it, name, Context.MODE_PRIVATE)
            if (preferences != null) {
                var id = appId
                if (isMainApp) {
                    id = ""
                }

                if (listeners[id] == null) {
                    listeners[id] = HeaderConfigListener(id)
                }

                listeners[id]!!.let {
                    // Unregistering and then registering leaves this listener registered exactly
                    // once, however often this runs.
                    preferences.unregisterOnSharedPreferenceChangeListener(it)
                    preferences.registerOnSharedPreferenceChangeListener(it)
                }
            }
        }
    }

    class HeaderConfigListener(val appId: String) :
        SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            // An empty id stands for the main app and is resolved on each change, so it follows
            // AppLog's current app id.
            var id = appId
            if (id.isEmpty()) {
                id = AppLog.getAppId()
            }

            // Only ab_configure changes matter, and nothing happens while no app id is known.
            if (id.isNotEmpty() && key == "ab_configure") {
                val abConfig = sharedPreferences?.getString(key, "")
                if (abConfig != null && abConfig.isNotEmpty()) {
                    JSONObject(abConfig).let { origin ->
                        if (!origin.has("applog_devtools_mock")) {
                            ExperimentViewModel.provider[id].let {
                                PreferenceStore.instance.saveAbConfig(
                                    it.appId,
                                    it.applyLocalModifications(origin)
                                )
                            }
                        }
                    }
                } else {
                    // A cleared or empty value is rebuilt from the local modifications applied to
                    // an empty object.
                    ExperimentViewModel.provider[id].let {
                        PreferenceStore.instance.saveAbConfig(
                            it.appId,
                            it.applyLocalModifications(JSONObject())
                        )
                    }
                }
            }
        }
    }

    /**
     * Matches by plain string prefix in the AB file, so id "12" also matches keys starting with
     * "123". Returns an empty list before init.
     */
    fun getKeysWithPrefix(appId: String): List<String> {
        val all = ArrayList<String>()
        abPrefs?.let {
            val allKeys = it.all.keys
            val filter = allKeys.filter { key ->
                key.startsWith(appId)
            }

            all.addAll(filter)
        }
        return all
    }

    fun putStringWithTimestamp(key: String, data: String) {
        // The value and its "<key>:ts" timestamp go to the config file in two separate apply
        // calls.
        putString(key, data)
            .putLong("${key}:ts", System.currentTimeMillis())
    }

    /**
     * Unlike the typed getters, this reads the AB file. A missing or empty string returns default,
     * and malformed JSON throws JSONException.
     */
    fun getJson(key: String, default: JSONObject?): JSONObject? {
        val jsonString = abPrefs?.getString(key, "")
        return if (jsonString != null && jsonString.isNotEmpty()) {
            JSONObject(jsonString)
        } else {
            default
        }
    }

    fun getString(key: String, default: String): String {
        configPrefs?.let {
            val string = it.getString(key, default)
            if (string != null) {
                return string
            }
        }
        return default
    }

    /**
     * Writers return the store so calls can chain, as putStringWithTimestamp does. apply() writes
     * to disk in the background.
     */
    fun putString(key: String, value: String): PreferenceStore {
        configPrefs?.let {
            it.edit()
                .putString(key, value)
                .apply()
        }
        return this
    }

    /**
     * A key stored with a different type makes SharedPreferences throw ClassCastException.
     */
    fun getInt(key: String, default: Int): Int {
        return configPrefs?.getInt(key, default) ?: default
    }

    fun putInt(key: String, value: Int): PreferenceStore {
        configPrefs?.let {
            it.edit()
                .putInt(key, value)
                .apply()
        }
        return this
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return configPrefs?.getBoolean(key, default) ?: default
    }

    fun putBoolean(key: String, value: Boolean): PreferenceStore {
        configPrefs?.let {
            it.edit()
                .putBoolean(key, value)
                .apply()
        }
        return this
    }

    fun getFloat(key: String, default: Float): Float {
        return configPrefs?.getFloat(key, default) ?: default
    }

    fun putFloat(key: String, value: Float): PreferenceStore {
        configPrefs?.let {
            it.edit()
                .putFloat(key, value)
                .apply()
        }
        return this
    }

    fun getLong(key: String, default: Long): Long {
        return configPrefs?.getLong(key, default) ?: default
    }

    fun putLong(key: String, value: Long): PreferenceStore {
        configPrefs?.let {
            it.edit()
                .putLong(key, value)
                .apply()
        }
        return this
    }

    /**
     * Modifies the passed object by adding the current time under applog_devtools_mock, the marker
     * HeaderConfigListener uses to ignore this write. Nothing is saved when the context is not
     * held.
     */
    fun saveAbConfig(appId: String, abConfig: JSONObject) {
        abConfig.put("applog_devtools_mock", System.currentTimeMillis())
        contextRef.get()?.let {
            val isMainApp = appId == AppLog.getAppId()
            val name = if (isMainApp) "header_custom" else "header_custom_${appId}"
            openPreferences(it, name, Context.MODE_PRIVATE)
                ?.edit()
                ?.putString("ab_configure", abConfig.toString())
                ?.apply()
        }
    }

    /**
     * Returns an empty object when no context is held or nothing is stored; malformed JSON throws
     * JSONException.
     */
    fun getAbConfig(appId: String): JSONObject {
        contextRef.get()?.let {
            val isMainApp = appId == AppLog.getAppId()
            val name = if (isMainApp) "header_custom" else "header_custom_${appId}"
            openPreferences(it, name, Context.MODE_PRIVATE)
                ?.getString("ab_configure", "")
                ?.let {
                    if (it.isNotEmpty()) {
                        return JSONObject(it)
                    }
                }
        }
        return JSONObject()
    }

    /**
     * On API 26 and later, the named file is moved into device-protected storage and read from
     * there. If creating that context throws, the normal context is used. If only the move fails,
     * the error is logged and the protected context is still used.
     */
    fun openPreferences(
        context: Context,
        name: String,
        mode: Int
    ): SharedPreferences {
        var innerContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                innerContext = context.createDeviceProtectedStorageContext()
                try {
                    if (!innerContext.moveSharedPreferencesFrom(context, name)) {
                        LoggerImpl.global().warn(
                            listOf("SharedPreferenceCacheHelper"),
                            "Failed to migrate shared preferences."
                        )
                    }
                } catch (e: Throwable) {
                    LoggerImpl.global().error(
                        listOf("SharedPreferenceCacheHelper"),
                        "Create protected storage context failed",
                        e
                    )
                }
            } catch (e: Throwable) {
                LoggerImpl.global().error(
                    listOf("SharedPreferenceCacheHelper"),
                    "Create protected storage context failed",
                    e
                )
            }
        }

        return innerContext.getSharedPreferences(name, mode)
    }

    val preferences get() = this

    fun getInstance() = this

    fun initPreferences(context: Context) = init(context)

    fun markInitialized(appId: String) = registerHeaderListener(appId)

    fun getSharedPreferences() = cachePrefs

    fun getBool(key: String, default: Boolean) = getBoolean(key, default)

    fun setShenonCode(code: String) = putString("_shenon_code", code)

    /**
     * Int, Long, Float and Boolean keep their type; anything else, Double included, is stored as
     * its toString text, so 2.5 becomes "2.5".
     */
    fun put(key: String, value: Any) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }

    /**
     * Returns the raw stored value through an unchecked, erased cast, so a type mismatch only
     * surfaces as ClassCastException where the caller uses the result. A missing key, or no init,
     * yields default.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = (configPrefs?.all?.get(key) ?: default) as T

    fun putStringSet(key: String, value: Set<String>) {
        configPrefs?.edit()?.putStringSet(key, value)?.apply()
    }

    /**
     * Cached server data goes to the cache file; its time goes under "key:ts" like the other
     * timestamps.
     */
    fun putCacheString(key: String, value: String) {
        // The value goes to the cache file but its timestamp goes to the config file through
        // putLong, so getLong reads the time back.
        cachePrefs?.edit()?.putString(key, value)?.apply()
        putLong("${key}:ts", System.currentTimeMillis())
    }

    /**
     * Unlike putString, which writes config, this writes to the cache file.
     */
    fun setString(key: String, value: String) = putCacheString(key, value)

    fun getList(appId: String) = getKeysWithPrefix(appId)

    /**
     * Both this and getConfigCache return the same stored ab_configure object.
     */
    fun getLocalModifications(appId: String) = getAbConfig(appId)

    fun getConfigCache(appId: String) = getAbConfig(appId)

    fun setConfigCache(appId: String, config: JSONObject) = saveAbConfig(appId, config)
}
