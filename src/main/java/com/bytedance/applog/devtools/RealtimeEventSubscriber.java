package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

/**
 * Merges realtime event payloads into the shared app info store, except those the target check
 * rejects.
 */
public final class RealtimeEventSubscriber implements EventBus.Subscription {

    public static final RealtimeEventSubscriber instance = new RealtimeEventSubscriber();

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

            AppInfoRepository.Companion.updateAppInfo(AppInfoRepository.store, data);
        }
    }
}
