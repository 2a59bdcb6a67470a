package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus

object EventUploadIdSubscriber {
    /**
     * This is the LogEventSubscriber object itself, not a new subscription.
     */
    val instance: EventBus.Subscription = LogEventSubscriber
}
