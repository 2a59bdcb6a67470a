/*
 * Event-bus subscription that marks each JSON event as PACKED through EventStatusUpdater. Null and
 * non-JSON values are ignored, and the app id the update returns is discarded.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

public final class PackedEventSubscriber implements EventBus.Subscription {

    public static final PackedEventSubscriber instance = new PackedEventSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            EventStatusUpdater.INSTANCE.updateEventStatus((JSONObject) value, EventStatus.PACKED);
        }
    }
}
