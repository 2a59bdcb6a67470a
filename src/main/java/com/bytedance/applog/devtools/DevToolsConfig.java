/*
 * Holds the devtools settings as static fields with built-in defaults. load() fills them once from
 * PreferenceStore, and the two setters clamp a new value and write it back there under the same
 * key that load reads.
 */
package com.bytedance.applog.devtools;

import kotlin.ranges.RangesKt;

public final class DevToolsConfig {

    public static final DevToolsConfig instance = new DevToolsConfig();

    public static DevToolsConfig getInstance() {
        return instance;
    }

    public static int floatingButtonVisible = -1;

    public static int defaultFloatingButtonVisible = 1;

    public static int floatingEventListVisible = -1;

    public static int floatingEventListSize = 10;

    public static int cacheEventMaxNum = 1000;

    public static int cacheLogMaxNum = 200;

    public static int cacheRequestMaxNum = 50;

    public static float floatingEventBgAlpha = 0.7f;

    public final void setFloatingEventBgAlpha(float value) {
        // Clamped to 0.1..1.0 before saving: 0 becomes 0.1 and 1.5 becomes 1.0.
        floatingEventBgAlpha = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(value, 0.1f), 1.0f);
        PreferenceStore.INSTANCE.putFloat("floating_event_bg_alpha", floatingEventBgAlpha);
    }

    public final void setFloatingEventListSize(int value) {
        // Values below 1 are raised to 1, so 0 or -5 is stored as 1.
        floatingEventListSize = RangesKt.coerceAtLeast(value, 1);
        PreferenceStore.INSTANCE.putInt("floating_event_list_size", floatingEventListSize);
    }

    public static int devtoolsEnabled = -1;

    public static boolean defaultDevtoolsEnabled = true;

    public static boolean cacheApplogTestRequestEnable = false;

    /**
     * Guards load() so preferences are read once; it is set before any reads, and load is
     * synchronized, so repeated or concurrent calls return at once.
     */
    public static boolean loaded = false;

    public final synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;

        // -1 marks "not set": a value assigned before load() is kept, otherwise the stored
        // preference or default fills it.
        if (floatingButtonVisible == -1) {
            floatingButtonVisible = PreferenceStore.INSTANCE.getInt("floating_button_visible", defaultFloatingButtonVisible);
        }

        if (floatingEventListVisible == -1) {
            floatingEventListVisible = PreferenceStore.INSTANCE.getInt("floating_event_list_visible", -1);
        }

        // These fields have no -1 check, so load overwrites any value assigned to them earlier.
        floatingEventListSize = PreferenceStore.INSTANCE.getInt("floating_event_list_size", 10);

        cacheEventMaxNum = PreferenceStore.INSTANCE.getInt("cache_event_max_num", 1000);

        cacheLogMaxNum = PreferenceStore.INSTANCE.getInt("cache_log_max_num", 200);

        cacheRequestMaxNum = PreferenceStore.INSTANCE.getInt("cache_request_max_num", 50);

        floatingEventBgAlpha = PreferenceStore.INSTANCE.getFloat("floating_event_bg_alpha", 0.7f);

        if (devtoolsEnabled == -1) {
            // The boolean default becomes 1 or 0 because the field is an int that keeps -1 as its
            // unset mark.
            devtoolsEnabled = PreferenceStore.INSTANCE.getInt("devtools_enabled", defaultDevtoolsEnabled ? 1 : 0);
        }

        cacheApplogTestRequestEnable = PreferenceStore.INSTANCE.getBoolean("cache_applog_test_request_enable", false);
    }
}
