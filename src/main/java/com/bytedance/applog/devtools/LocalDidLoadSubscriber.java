/*
 * Follows the same path as DeviceRegisterSubscriber. A single static instance is the subscription,
 * and sub passes each JSONObject that AppIdParser.isTargetApp does not accept, unchanged, to the
 * companion update together with AppInfoRepository.store.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

/**
 * Merges the payloads of a locally loaded device id into the shared app info store; rejected or
 * non-JSON values are ignored.
 */
public final class LocalDidLoadSubscriber implements EventBus.Subscription {

    public static final LocalDidLoadSubscriber instance = new LocalDidLoadSubscriber();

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
