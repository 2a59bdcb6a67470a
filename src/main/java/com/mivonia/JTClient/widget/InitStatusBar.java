/*
 * Static helpers that let an activity's content lay out behind the status bar by setting
 * decor-view system UI flags. The variants differ in whether they also ask for dark status-bar
 * icons (the light-status-bar flag) and whether they make the bar colour transparent. Each call
 * replaces the decor view's whole flag set rather than adding to it.
 */
package com.mivonia.JTClient.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.mivonia.JTClient.base.BaseAppCompatActivity;

public class InitStatusBar {

    /**
     * 沉浸式状态栏   状态文字黑色
     */
    public static void initLightStatusBar(Activity activity) {
        // Without a colour change the bar keeps its current colour; the light flag only switches
        // its icons and text to dark.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    /**
     * 透明状态栏
     */
    public static void initStatusBar(int y, Activity activity) {
        // LAYOUT_STABLE keeps the reported insets steady when system bars show or hide, so content
        // laid out under the bar does not jump.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A transparent bar only shows the content behind it because LAYOUT_FULLSCREEN lets that
        // content extend under the bar.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式状态栏   状态文字黑色   状态栏透明
     */
    public static void initLightStatusBar(int y, BaseAppCompatActivity activity) {
        // Same flags and colour as the other light overloads; overload resolution picks this one
        // for a BaseAppCompatActivity argument.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式状态栏   状态文字黑色   状态栏透明
     */
    public static void initLightStatusBar(int y, AppCompatActivity activity) {
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 沉浸式状态栏   状态文字黑色   状态栏透明
     */
    public static void initLightStatusBarFragment(int y, FragmentActivity activity) {
        // Separate name rather than an overload, so a FragmentActivity caller gets the same
        // dark-icon, transparent-bar setup.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
