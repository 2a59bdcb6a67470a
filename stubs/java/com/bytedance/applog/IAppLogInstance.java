// Stand-in for the analytics SDK's IAppLogInstance: records events in memory and hands each step (received, saved, packed) to the dev tools' event bus; sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.log.EventBus;
import com.bytedance.applog.log.LoggerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class IAppLogInstance {

    private String appId = "";
    private String did = "";
    private boolean initialized;
    private boolean encryptAndCompress = true;
    private LoggerImpl logger = LoggerImpl.global();
    private final JSONObject header = new JSONObject();
    private final JSONObject abConfig = new JSONObject();
    private final List<JSONObject> saved = new ArrayList<>();
    private final Map<String, Long> durations = new ConcurrentHashMap<>();

    public synchronized void init(Context context, InitConfig config) {
        appId = config.appId;
        logger = new LoggerImpl(appId);
        SharedPreferences sp = context.getSharedPreferences("applog_stats_" + appId, Context.MODE_PRIVATE);
        did = sp.getString("did", "");
        if (did.isEmpty()) {
            // The device id is a random UUID kept in this app id's shared preferences, whereas the
            // real SDK gets its device id from the server's device registration.
            did = UUID.randomUUID().toString();
            sp.edit().putString("did", did).apply();
        }
        put(header, "app_id", appId);
        put(header, "channel", config.channel);
        put(header, "app_name", config.appName);
        put(header, "device_id", did);
        JSONObject begin = new JSONObject();
        put(begin, "appId", appId);
        put(begin, "channel", config.channel);
        put(begin, "config", new JSONObject());
        emit("applog_init_begin", begin);
        initialized = true;
        AppLogManager.register(this);
        emit("applog_init_end", appId);
        JSONObject register = new JSONObject();
        put(register, "appId", appId);
        put(register, "did", did);
        put(register, "ssid", config.appName);
        emit("applog_device_register_end", register);
        logger.debug(1, Collections.singletonList("Init"), "init done, did=" + did);
        if (config.isAutoStart) {
            start();
        }
    }

    /** Starts the instance; the dev tools mark the app as started. */
    public void start() {
        JSONObject msg = new JSONObject();
        put(msg, "appId", appId);
        emit("applog_start_end", msg);
    }

    public String getAppId() {
        return appId;
    }

    public String getDid() {
        return did;
    }

    public synchronized void onEventV3(String event, JSONObject params) {
        JSONObject e = new JSONObject();
        put(e, "event", event);
        try {
            put(e, "params", params == null ? new JSONObject() : new JSONObject(params.toString()));
        } catch (JSONException ignored) {
        }
        put(e, "local_time_ms", System.currentTimeMillis());
        put(e, "user_unique_id", header.opt("user_unique_id"));
        put(e, "$$APP_ID", appId);
        put(e, "$$EVENT_TYPE", "EVENT_V3");
        put(e, "$$EVENT_LOCAL_ID", UUID.randomUUID().toString());
        saved.add(e);
        emit("applog_event_receive", copy(e));
        emit("applog_event_save_db", copy(e));
        logger.debug(4, Collections.singletonList("Event"), "onEventV3 " + e);
        if (saved.size() >= 50) {
            flush();
        }
    }

    /** Packs the saved events; with no sender here they stay packed. */
    public synchronized void flush() {
        for (JSONObject e : saved) {
            emit("applog_event_pack", copy(e));
        }
        logger.debug(4, Collections.singletonList("Event"), "flush packed " + saved.size() + " events");
        // The packed events are dropped from memory here, whereas the real SDK uploads packed
        // events to its server.
        saved.clear();
    }

    public void startDurationEvent(String event) {
        durations.put(event, System.currentTimeMillis());
    }

    public void stopDurationEvent(String event, JSONObject params) {
        Long start = durations.remove(event);
        if (start == null) {
            return;
        }
        JSONObject p = params == null ? new JSONObject() : params;
        put(p, "$event_duration", System.currentTimeMillis() - start);
        onEventV3(event, p);
    }

    public String getUserUniqueID() {
        return header.optString("user_unique_id", null);
    }

    public void setUserUniqueID(String id) {
        header.remove("user_unique_id");
        put(header, "user_unique_id", id);
        put(header, "user_unique_id_type", id == null ? null : "default");
        emitHeader();
    }

    public boolean getEncryptAndCompress() {
        return encryptAndCompress;
    }

    public void setEncryptAndCompress(boolean value) {
        encryptAndCompress = value;
    }

    public JSONObject getHeader() {
        return header;
    }

    public void setHeaderInfo(String key, Object value) {
        JSONObject custom = header.optJSONObject("custom");
        if (custom == null) {
            custom = new JSONObject();
            put(header, "custom", custom);
        }
        put(custom, key, value);
        emitHeader();
    }

    public void removeHeaderInfo(String key) {
        JSONObject custom = header.optJSONObject("custom");
        if (custom != null) {
            custom.remove(key);
        }
        emitHeader();
    }

    public void setGPSLocation(float longitude, float latitude, String geoCoordinateSystem) {
        put(header, "longitude", longitude);
        put(header, "latitude", latitude);
        put(header, "geo_coordinate_system", geoCoordinateSystem);
        emitHeader();
    }

    /** Page tracking is not done here; the dev tools' instance turns auto-track off anyway. */
    public void onResume(Activity activity) {
    }

    public boolean manualActivate() {
        return initialized;
    }

    /** There is no settings server here: the instance answers with the A/B config it holds. */
    public void pullAbTestConfigs(int timeout, IPullAbTestConfigCallback callback) {
        JSONObject msg = new JSONObject();
        put(msg, "appId", appId);
        put(msg, "config", abConfig);
        emit("applog_set_abconfig", msg);
        callback.onRemoteConfig(abConfig);
    }

    private void emitHeader() {
        JSONObject h = copy(header);
        put(h, "appId", appId);
        emit("applog_set_header", h);
    }

    private void emit(String topic, Object value) {
        if (AppLog.devToolsEnabled) {
            EventBus.global.get().emit(topic, value);
        }
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
