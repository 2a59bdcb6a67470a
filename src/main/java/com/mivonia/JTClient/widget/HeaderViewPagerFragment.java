/*
 * Base Fragment for HeaderViewPager pages; getScrollableView may return null, which
 * HeaderViewPager treats as being at the top.
 */
package com.mivonia.JTClient.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * HeaderViewPager中的页面：提供页面内可以上下滚动的视图
 */
public abstract class HeaderViewPagerFragment extends Fragment {

    public abstract View getScrollableView();
}
