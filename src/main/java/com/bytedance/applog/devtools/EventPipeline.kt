package com.bytedance.applog.devtools

/**
 * Holds no members; referencing the companion only loads the class.
 */
class EventPipeline {
    companion object
}
