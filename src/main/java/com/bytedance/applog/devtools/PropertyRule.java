/*
 * Holds the value type of one event property, as stored in an EventRule's params map.
 */
package com.bytedance.applog.devtools;

/**
 * Only the second constructor argument is kept; the first is accepted and dropped.
 */
public final class PropertyRule {

    public String valueType;

    public PropertyRule(String name, String valueType) {
        this.valueType = valueType;
    }
}
