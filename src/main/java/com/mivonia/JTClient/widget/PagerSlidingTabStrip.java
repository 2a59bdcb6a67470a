/*
 * Builds a row of equal-width text tabs from a ViewPager adapter's page titles and keeps one of
 * them highlighted. setViewPager fills the row, makes each tab's click call setCurrentItem, and
 * registers a page-change listener, so both tab taps and swipes end in select. select stores the
 * index that onDraw reads, recolors every tab and invalidates. onDraw then paints a 2dp line along
 * the strip's bottom edge under the child at that index.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.mivonia.JTClient.R;

/**
 * ViewPager的标签栏：每页一个等宽标签（取页面标题），点击切换页面，选中的标签下画指示线
 */
public class PagerSlidingTabStrip extends LinearLayout {

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition = 0;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout normally skips onDraw, so clearing this flag is what lets the indicator
        // line be painted at all.
        setWillNotDraw(false);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.colorRed));
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        // A pager without an adapter yields zero tabs and an empty strip, but the page-change
        // listener is still registered below.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1 splits the row evenly: three tabs on a 900px strip each get
            // 300px.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorRed : R.color.colorGrayText));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, for example any position when the
        // strip has no tabs, and then no line is drawn.
        View tab = getChildAt(currentPosition);
        if (tab != null) {
            // Converts 2dp to pixels: at density 3 the line is 6px tall and runs from the tab's
            // left edge to its right edge at the strip's bottom.
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - lineHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
