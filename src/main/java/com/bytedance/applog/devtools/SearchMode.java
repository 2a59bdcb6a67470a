package com.bytedance.applog.devtools;

/**
 * Search scope for the event list.
 */
public enum SearchMode {

    ALL,

    NAME
}
