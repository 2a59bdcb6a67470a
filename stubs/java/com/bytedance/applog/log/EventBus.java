// Stand-in for the analytics SDK's internal event bus (com.bytedance.applog.log.EventBus): topics to subscribers.
package com.bytedance.applog.log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class EventBus {

    public interface Subscription {
        void sub(Object value);
    }

    private static final EventBus INSTANCE = new EventBus();

    public static final Supplier<EventBus> global = () -> INSTANCE;

    private final Map<String, List<Subscription>> topics = new ConcurrentHashMap<>();

    public void listen(String topic, Subscription subscription) {
        List<Subscription> list = topics.get(topic);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            topics.put(topic, list);
        }
        if (!list.contains(subscription)) {
            list.add(subscription);
        }
    }

    /** Hands the value to every subscriber of the topic on the calling thread; a failing one is logged. */
    public void emit(String topic, Object value) {
        List<Subscription> list = topics.get(topic);
        if (list == null) {
            return;
        }
        for (Subscription s : list) {
            try {
                s.sub(value);
            } catch (Throwable e) {
                LoggerImpl.global().error(java.util.Collections.singletonList("EventBus"), "subscriber of " + topic + " failed", e);
            }
        }
    }
}
