package com.bytedance.applog.devtools;

/**
 * Only the second constructor argument is kept; the first is accepted and dropped.
 */
public final class StringHolder {

    public String text;

    public StringHolder(String value, String text) {
        this.text = text;
    }
}
