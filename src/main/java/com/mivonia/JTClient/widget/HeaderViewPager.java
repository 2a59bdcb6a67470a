/*
 * Vertical layout whose first child is a header that slides out through this view's own scrollY,
 * kept between 0 and maxY, the header height. onMeasure gives the children room for the header
 * plus the visible height but reports only the visible height. onInterceptTouchEvent decides when
 * a vertical drag moves the header instead of the page, onTouchEvent scrolls by the finger's
 * movement, and scrollTo clamps. The current page must be registered with
 * setCurrentScrollableContainer so downward drags can check whether its view is at the top.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 头部可折叠的纵向布局：第一个子控件为头部，其余为页面（如Tab+ViewPager）
 * 上滑时先把头部滚出去，再交给当前页面滚动；下滑时当前页面滚到顶后再把头部滚回来
 */
public class HeaderViewPager extends LinearLayout {

    private HeaderViewPagerFragment currentContainer;
    /**
     * 0 means the height comes from the measure spec.
     */
    private int contentHeight = 0;
    /**
     * Header height, refreshed on each measure.
     */
    private int maxY = 0;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * Distance a finger must move before the drag counts as a scroll.
     */
    private final int touchSlop;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderViewPagerFragment container) {
        currentContainer = container;
    }

    /**
     * 设置本控件可见部分的高度
     */
    public void resetHeight(int height) {
        contentHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = contentHeight > 0 ? contentHeight : MeasureSpec.getSize(heightMeasureSpec);
        View header = getChildAt(0);
        if (header != null) {
            // Unspecified height gives the header its natural height.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = header.getMeasuredHeight();
        }
        // 总高度 = 头部 + 可见高度，头部滚出后页面正好占满可见部分
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // Children were laid out over height + maxY, so content below the reported height is
        // reached by scrolling.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    private boolean pageAtTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        // A missing container or view counts as at the top, so the header can be pulled back.
        return view == null || !view.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Once interception begins mid-gesture, onTouchEvent gets no DOWN, so its first
                // MOVE measures from this lastY.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, so slow drags still pass the slop.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // 上滑且头部未完全收起，或下滑且页面已在顶部而头部未完全展开
                    dragging = (dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && pageAtTop());
                }
                break;
            default:
                break;
        }
        // true hands the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive delta: lastY 400 and a new Y of 380 scroll
                // by 20, pushing the header out.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                // UP and CANCEL end the drag.
                dragging = false;
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy, is clamped: with maxY 300, a request for 350 lands at
        // 300.
        super.scrollTo(x, Math.max(0, Math.min(maxY, y)));
    }
}
