/*
 * getTopActivity reads the last element of the shared list, and returns null rather than throwing
 * when the list is empty.
 */
package com.mivonia.JTClient.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：JtApplication.createActivity / destroyActivity 维护，最后一个为栈顶
 */
public class ActivityManager {

    /**
     * Public and mutable, so any class can add or remove entries directly.
     */
    public static List<Activity> activities = new ArrayList<>();

    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager get() {
        return instance;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
