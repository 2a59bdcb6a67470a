/*
 * ViewPager that can turn off swipe paging while setCurrentItem still changes pages.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager，禁止后只能通过setCurrentItem切换页面
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is set, this returns false without calling super, so swipes neither page
        // nor are consumed.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
