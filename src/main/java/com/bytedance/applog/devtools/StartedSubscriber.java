/*
 * Event-bus subscription that sets the status of the app session for a JSON message's app id to a
 * fixed "started" text. Null values, non-JSON values and messages where isTargetApp holds are
 * skipped.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

public final class StartedSubscriber implements EventBus.Subscription {

    public static final StartedSubscriber instance = new StartedSubscriber();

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

            AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).status.postValue("已启动");
        }
    }
}
