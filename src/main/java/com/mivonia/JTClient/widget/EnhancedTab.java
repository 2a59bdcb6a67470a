/*
 * Holds one tab's title, icon resource and fragment class, and turns them into an indicator view
 * by inflating TabItemViewBinding.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivonia.JTClient.databinding.TabItemViewBinding;

/**
 * 底部导航的一项：标题、图标（selector）和对应的Fragment类
 */
public class EnhancedTab {

    private final String title;
    private final int icon;
    /**
     * Holds a class, not an instance.
     */
    private final Class<?> fragment;

    public EnhancedTab(String title, int icon, Class<?> fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getFragment() {
        return fragment;
    }

    /**
     * 生成TabHost的指示器视图
     */
    public View builderIndiator(Context context) {
        // Inflated without a parent, so each call returns a new detached view for the caller to
        // attach.
        TabItemViewBinding binding = TabItemViewBinding.inflate(LayoutInflater.from(context));
        binding.iconTab.setImageResource(icon);
        binding.textIndicator.setText(title);
        return binding.getRoot();
    }
}
