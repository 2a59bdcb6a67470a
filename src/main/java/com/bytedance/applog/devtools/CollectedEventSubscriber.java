package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Marks an event collected and adds its name to the global name list once.
 */
public final class CollectedEventSubscriber implements EventBus.Subscription {

    public static final CollectedEventSubscriber instance = new CollectedEventSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof JSONObject) {
            CharSequence name = EventNameGetter.INSTANCE.updateEventStatus((JSONObject) value, EventStatus.COLLECTED);
            // Events without a name change only their status, not the list.
            if (name == null || name.length() <= 0) {
                return;
            }
            List<CharSequence> data = (List<CharSequence>) EventLogViewModel.Companion.getInstance().eventNames.getValue();
            if (data == null) {
                data = new ArrayList<CharSequence>();
            }
            // Duplicates are skipped so the list stays unique and no needless update is posted.
            if (!data.contains(name)) {
                data.add(name);
                EventLogViewModel.Companion.getInstance().eventNames.postValue(data);
            }
        }
    }
}
