/*
 * Posts the "config" array of a JSON event-bus message to the config list of the app session for
 * the message's app id. Null or non-JSON values and messages for which AppIdParser.isTargetApp
 * holds are dropped.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigListSubscriber implements EventBus.Subscription {

    public static final ConfigListSubscriber instance = new ConfigListSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject data = (JSONObject) value;
            if (AppIdParser.isTargetApp(data)) {
                return;
            }

            JSONArray config = data.optJSONArray("config");
            // A missing or empty array is skipped, so a posted config list is never empty.
            if (config == null || config.length() == 0) {
                return;
            }

            AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).configList.postValue(config);
        }
    }
}
