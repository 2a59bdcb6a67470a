/*
 * One shared instance serves as the subscription. sub skips null, non-JSON and isTargetApp
 * payloads, then posts the original value object itself to serverTimeSync of the AppSession
 * obtained for the payload's app id.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

/**
 * Posts the raw server time sync payload to the session of the app it names.
 */
public final class ServerTimeSyncSubscriber implements EventBus.Subscription {

    public static final ServerTimeSyncSubscriber instance = new ServerTimeSyncSubscriber();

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

            AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).serverTimeSync.postValue(value);
        }
    }
}
