package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Marks an event saved to the database and adds its name once to the saved list.
 */
public final class SavedEventSubscriber implements EventBus.Subscription {

    public static final SavedEventSubscriber instance = new SavedEventSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence name = EventNameGetter.INSTANCE.updateEventStatus((JSONObject) value, EventStatus.DB_SAVED);
            if (name == null || name.length() <= 0) {
                return;
            }
            List<CharSequence> data = (List<CharSequence>) EventLogViewModel.Companion.getInstance().savedEventNames.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            if (!data.contains(name)) {
                data.add(name);
                EventLogViewModel.Companion.getInstance().savedEventNames.postValue(data);
            }
        }
    }
}
