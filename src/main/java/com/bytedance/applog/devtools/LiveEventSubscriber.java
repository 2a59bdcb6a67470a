package com.bytedance.applog.devtools;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

/**
 * Posts the raw payload as the latest realtime event of the app it names.
 */
public final class LiveEventSubscriber implements EventBus.Subscription {

    public static final LiveEventSubscriber instance = new LiveEventSubscriber();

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

            ((MutableLiveData) AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).realtimeEvents).postValue(value);
        }
    }
}
