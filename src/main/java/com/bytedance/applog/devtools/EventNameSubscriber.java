package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Adds each named event to the global name list, keeping names unique.
 */
public final class EventNameSubscriber implements EventBus.Subscription {

    public static final EventNameSubscriber instance = new EventNameSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence name = EventNameGetter.INSTANCE.getEventName((JSONObject) value);
            if (name == null || name.length() <= 0) {
                return;
            }
            // The current list is mutated in place; a new list is created only when none exists
            // yet.
            List<CharSequence> data = (List<CharSequence>) EventLogViewModel.Companion.getInstance().eventNames.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            if (!data.contains(name)) {
                data.add(name);
                EventLogViewModel.Companion.getInstance().eventNames.postValue(data);
            }
        }
    }
}
