/*
 * Serves a fixed list of fragments to a ViewPager, taking each page title from the same index of
 * the parallel titles array.
 */
package com.mivonia.JTClient.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用Fragment分页适配器：页面和标题按下标一一对应
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    /**
     * 使用旧的行为模式，页面切换时Fragment仍会收到setUserVisibleHint
     */
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly, so a titles array shorter than the fragment list throws for the
        // extra pages.
        return titles[position];
    }
}
