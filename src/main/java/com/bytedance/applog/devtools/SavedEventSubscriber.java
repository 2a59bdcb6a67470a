/*
 * Event-bus subscription that sets a JSON event's status to DB_SAVED through EventStatusUpdater.
 * It then records the returned app id in the view model's savedAppIds LiveData.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Marks an event saved to the database and adds its app id once to the saved app id list.
 */
public final class SavedEventSubscriber implements EventBus.Subscription {

    public static final SavedEventSubscriber instance = new SavedEventSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence appId = EventStatusUpdater.INSTANCE.updateEventStatus((JSONObject) value, EventStatus.DB_SAVED);
            // A null or empty app id ends here, after the status has already been changed.
            if (appId == null || appId.length() <= 0) {
                return;
            }
            // The value is null before the first post, so a new list is started. The list is
            // changed in place and reposted only when the id is new, so each app id appears once.
            List<CharSequence> data = EventLogViewModel.Companion.getInstance().savedAppIds.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            if (!data.contains(appId)) {
                data.add(appId);
                EventLogViewModel.Companion.getInstance().savedAppIds.postValue(data);
            }
        }
    }
}
