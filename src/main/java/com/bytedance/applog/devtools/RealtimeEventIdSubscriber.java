/*
 * Handles realtime event ids from the event bus. markPacked on EventStatusUpdater updates the
 * event and returns its app id, which is then merged into the receivedAppIds list of the shared
 * EventLogViewModel.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Marks the events sent in realtime packed and adds their app id to the received app id list,
 * keeping ids unique.
 */
public final class RealtimeEventIdSubscriber implements EventBus.Subscription {

    public static final RealtimeEventIdSubscriber instance = new RealtimeEventIdSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence appId = EventStatusUpdater.INSTANCE.markPacked((JSONObject) value);
            // A null or empty app id, which the processor gives for the dev tools' own events,
            // ends handling here.
            if (appId == null || appId.length() <= 0) {
                return;
            }
            // The current list is mutated in place; a new list is created only when none exists
            // yet.
            List<CharSequence> data = EventLogViewModel.Companion.getInstance().receivedAppIds.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            if (!data.contains(appId)) {
                data.add(appId);
                // Posting happens only when a new id was added, so a repeated id leaves observers
                // unnotified.
                EventLogViewModel.Companion.getInstance().receivedAppIds.postValue(data);
            }
        }
    }
}
