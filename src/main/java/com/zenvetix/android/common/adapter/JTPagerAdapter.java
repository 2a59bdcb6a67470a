/*
 * Serves a list of fragments to a ViewPager by index, hiding pages that leave the pager's window
 * instead of destroying them and showing them again when they return, so fragments keep their
 * views and state.
 */
package com.zenvetix.android.common.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class JTPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private FragmentManager fm;

    public JTPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the selected page is resumed; other added pages stay at most started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * 重写instantiateItem，显示fragment
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    /**
     * 重写destroyItem，重写执行hide操作，而不是destory
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragmentList.get(position);
        // Super is not called, so the fragment stays added and is only hidden.
        fm.beginTransaction().hide(fragment).commit();
    }
}
