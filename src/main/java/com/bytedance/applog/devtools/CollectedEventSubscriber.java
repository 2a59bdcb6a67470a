package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Marks an event collected and adds its app id to the received app id list once.
 */
public final class CollectedEventSubscriber implements EventBus.Subscription {

    public static final CollectedEventSubscriber instance = new CollectedEventSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence appId = EventStatusUpdater.INSTANCE.updateEventStatus((JSONObject) value, EventStatus.COLLECTED);
            // Events without an app id change only their status, not the list.
            if (appId == null || appId.length() <= 0) {
                return;
            }
            List<CharSequence> data = EventLogViewModel.Companion.getInstance().receivedAppIds.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            // Duplicates are skipped so the list stays unique and no needless update is posted.
            if (!data.contains(appId)) {
                data.add(appId);
                EventLogViewModel.Companion.getInstance().receivedAppIds.postValue(data);
            }
        }
    }
}
