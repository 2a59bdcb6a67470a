/*
 * A content provider used for its onCreate hook, which Android runs when the app process starts.
 * That hook sets up preferences, the files directory, the config and the activity lifecycle
 * callbacks, and then enables devtools if the persisted flag is 1. Enabler.enable runs once per
 * process. It stores the flag, switches AppLog into devtools mode, and handles any stored code. It
 * then registers subscribers for init, configuration, event-flow and network topics on the global
 * bus, adds a log processor, and clears the stored code. Every data operation is a no-op.
 */
package com.bytedance.applog.devtools.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.bytedance.applog.AppLog
import com.bytedance.applog.devtools.AppInfoHolder
import com.bytedance.applog.devtools.AppInitSubscriber
import com.bytedance.applog.devtools.ConfigListSubscriber
import com.bytedance.applog.devtools.ConfigSubscriber
import com.bytedance.applog.devtools.UpdateConfigSubscriber
import com.bytedance.applog.devtools.AbConfigSubscriber
import com.bytedance.applog.devtools.CollectedEventSubscriber
import com.bytedance.applog.devtools.LocalDidLoadSubscriber
import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.DevToolsLifecycleCallbacks
import com.bytedance.applog.devtools.DevToolsLogProcessor
import com.bytedance.applog.devtools.DoRequestBeginSubscriber
import com.bytedance.applog.devtools.RealtimeEventIdSubscriber
import com.bytedance.applog.devtools.EventPipeline
import com.bytedance.applog.devtools.EventUploadIdSubscriber
import com.bytedance.applog.devtools.FilesDirHolder
import com.bytedance.applog.devtools.ServerTimeSyncSubscriber
import com.bytedance.applog.devtools.NetworkMonitor
import com.bytedance.applog.devtools.NetworkResponseSubscriber
import com.bytedance.applog.devtools.PackedEventSubscriber
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.DeviceRegisterSubscriber
import com.bytedance.applog.devtools.RealtimeEventsSubscriber
import com.bytedance.applog.devtools.PriorityConfigSubscriber
import com.bytedance.applog.devtools.SavedEventSubscriber
import com.bytedance.applog.devtools.ShenonCodeHandler
import com.bytedance.applog.devtools.StartedSubscriber
import com.bytedance.applog.devtools.UserInfoSubscriber
import com.bytedance.applog.devtools.MetaDataSubscriber as MetaSubscriber
import com.bytedance.applog.log.EventBus
import com.bytedance.applog.log.LogProcessorHolder

class AppLifeCycleProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Log.d("AppLogDevTools", "Provider created: ${context != null}")
        // If the provider has no context, nothing is initialized, yet onCreate still reports
        // success.
        context?.let {
            PreferenceStore.instance.init(it.applicationContext)
            FilesDirHolder.instance.initFilesDir(it.applicationContext)
            // Preferences and the files directory are set up before the config load and before
            // enable, which reads and writes PreferenceStore.
            DevToolsConfig.instance.load()
            // The context is cast to Application so that activity lifecycle callbacks can be
            // registered, and it is kept in Enabler.application.
            application = it as Application
            application?.registerActivityLifecycleCallbacks(DevToolsLifecycleCallbacks())

            // Only the persisted value 1 turns devtools on automatically at startup.
            if (DevToolsConfig.devtoolsEnabled == 1){
                Enabler.enable()
            }
        }

        return true
    }

    /**
     * The provider serves no data: queries and type lookups return null, and writes affect zero
     * rows.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * devToolsEnabled is an in-memory guard for this process, separate from the persisted integer
     * DevToolsConfig.devtoolsEnabled.
     */
    companion object Enabler {
        var application: Application? = null
        var devToolsEnabled = false

        fun register() = enable()

        @Synchronized
        fun enable() {
            // Together with the synchronized lock, this early return makes repeated calls register
            // each listener only once.
            if (devToolsEnabled) {
                return
            }

            devToolsEnabled = true
            // Persisting 1 makes onCreate on the next launch call enable by itself.
            DevToolsConfig.devtoolsEnabled = 1
            PreferenceStore.instance.putInt("devtools_enabled", DevToolsConfig.devtoolsEnabled)
            AppLog.setDevToolsEnable(true)

            // The stored code is handled here and cleared at the end of enable, after every
            // listener and the log processor are in place.
            ShenonCodeHandler.handle(PreferenceStore.instance.getString("_shenon_code", ""))

            // Referencing the monitor companions loads their classes before their listeners are registered.
            AppInfoHolder.updater
            EventBus.global.get().listen("applog_init_begin", ConfigSubscriber.instance)
            EventBus.global.get().listen("applog_init_end", AppInitSubscriber)
            EventBus.global.get().listen("applog_start_end", StartedSubscriber.instance)
            EventBus.global.get().listen("applog_device_register_end", DeviceRegisterSubscriber.instance)
            EventBus.global.get().listen("applog_local_did_load", LocalDidLoadSubscriber.instance)
            EventBus.global.get().listen("applog_update_config", UpdateConfigSubscriber)
            EventBus.global.get().listen("applog_server_time_sync", ServerTimeSyncSubscriber.instance)
            EventBus.global.get().listen("applog_set_abconfig", AbConfigSubscriber)
            EventBus.global.get().listen("applog_remote_settings", RealtimeEventsSubscriber)
            EventBus.global.get().listen("applog_priority_config", PriorityConfigSubscriber.instance)
            EventBus.global.get().listen("applog_sampling_config", MetaSubscriber.instance)
            EventBus.global.get().listen("applog_forward_config", ConfigListSubscriber.instance)
            EventBus.global.get().listen("applog_set_header", UserInfoSubscriber.instance)

            EventPipeline
            // Each event-flow topic gets its own subscriber, covering receipt, realtime id,
            // database save, packing and upload id.
            EventBus.global.get().listen("applog_event_receive", CollectedEventSubscriber.instance)
            EventBus.global.get().listen("applog_event_realtime_eid", RealtimeEventIdSubscriber.instance)
            EventBus.global.get().listen("applog_event_save_db", SavedEventSubscriber.instance)
            EventBus.global.get().listen("applog_event_pack", PackedEventSubscriber.instance)
            EventBus.global.get().listen("applog_event_upload_eid", EventUploadIdSubscriber.instance)

            NetworkMonitor
            EventBus.global.get().listen("applog_do_request_begin", DoRequestBeginSubscriber.instance)
            // NetworkResponseSubscriber completes the stored record with the same request id; a
            // request-end payload without a matching record changes nothing.
            EventBus.global.get().listen("applog_do_request_end", NetworkResponseSubscriber)

            // Adds a devtools processor to the log processor holder, alongside any processors
            // already registered.
            LogProcessorHolder.addProcessor(DevToolsLogProcessor())

            PreferenceStore.instance.setShenonCode("")
        }
    }
}
