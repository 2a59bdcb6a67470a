/*
 * One static instance serves as the subscription. sub narrows the bus value to a JSONObject and
 * asks AppIdParser whether to drop it. Otherwise it passes the payload, unchanged, to the
 * repository's companion update together with the shared AppInfoRepository.store.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

/**
 * Merges device registration payloads into the shared app info store, except those the target
 * check rejects.
 */
public final class DeviceRegisterSubscriber implements EventBus.Subscription {

    public static final DeviceRegisterSubscriber instance = new DeviceRegisterSubscriber();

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
