/*
 * Builds an EventIntervalConfig from a priority config event and posts it to the
 * eventIntervalConfig value of the AppSession that obtainAppSession returns for the payload's app
 * id. Null, non-JSON and isTargetApp payloads stop early. So do payloads without a non-empty
 * config array.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forwards the priority config array, its version and base interval to the session of the app named
 * in the payload.
 */
public final class PriorityConfigSubscriber implements EventBus.Subscription {

    public static final PriorityConfigSubscriber instance = new PriorityConfigSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject data = (JSONObject) value;
            // Payloads for which this check is true are ignored.
            if (AppIdParser.isTargetApp(data)) {
                return;
            }

            JSONArray config = data.optJSONArray("config");
            // A missing or empty config array leaves the session value unchanged.
            if (config == null || config.length() == 0) {
                return;
            }

            int version = data.optInt("version", -1);

            // Defaults to 5 when the payload has no baseInterval; version defaults to -1.
            int baseInterval = data.optInt("baseInterval", 5);

            // Example: a two-item config with version 3 and no baseInterval posts
            // EventIntervalConfig(3, 5, config) to the session for that payload's app id.
            AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).eventIntervalConfig.postValue(new EventIntervalConfig(version, baseInterval, config));
        }
    }
}
