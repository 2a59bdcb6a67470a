package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus

object DoRequestBeginSubscriber {
    /**
     * This is the LogSubscriber object itself, not a new subscription.
     */
    val instance: EventBus.Subscription = LogSubscriber
}
