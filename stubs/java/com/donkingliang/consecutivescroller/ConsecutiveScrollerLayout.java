// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: a NestedScrollView that stacks its children in a vertical LinearLayout.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Unlike the library's layout, which positions and scrolls its children itself, this stub is a
 * NestedScrollView that puts every added child into one inner vertical column. Its listener
 * reports only the idle or dragging state, never a settling one.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private final LinearLayout column;
    private OnScrollChangeListener onVerticalScrollChangeListener;
    private boolean touching;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Children from the layout (or code) go into the inner column, in order.
    @Override
    public void addView(View child) {
        column.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        column.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        column.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        column.addView(child, index, params);
    }

    /** Scrolls so that the given child (or a view inside one) is at the top. */
    public void scrollToChild(View child) {
        // Adds up the getTop of each view from the child up to the column. For example, a view at
        // 40 inside a section at 300 scrolls to 340. A view that is not under the column never
        // reaches it, so nothing scrolls.
        int top = 0;
        View view = child;
        while (view != null && view != column) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (view == column) {
            scrollTo(0, top);
        }
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A scroll counts as dragging while a finger is down. After the finger lifts, fling
        // movement is reported as idle.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onVerticalScrollChangeListener != null && t != oldt) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt,
                    touching ? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }
}
