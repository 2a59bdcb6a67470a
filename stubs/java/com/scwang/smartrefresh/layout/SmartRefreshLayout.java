// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Children in layout order: with one child it is the content; with two or more the first is a
 * header shown only while refreshing, and a third one is a footer shown only while loading.
 * A vertical drag past the touch slop where the content cannot scroll further starts a refresh
 * (down) or a load-more (up).
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downY;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateStateViews();
    }

    private View content() {
        return getChildCount() >= 2 ? getChildAt(1) : getChildAt(0);
    }

    private void updateStateViews() {
        if (getChildCount() >= 2) {
            getChildAt(0).setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (getChildCount() >= 3) {
            getChildAt(2).setVisibility(loading ? VISIBLE : GONE);
        }
    }

    private boolean canStartRefresh(float dy) {
        View content = content();
        return dy > touchSlop && enableRefresh && !refreshing && !loading
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canStartLoadmore(float dy) {
        View content = content();
        return dy < -touchSlop && enableLoadmore && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return canStartRefresh(dy) || canStartLoadmore(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (canStartRefresh(dy)) {
                startRefresh();
            } else if (canStartLoadmore(dy)) {
                startLoadmore();
            }
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        updateStateViews();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        updateStateViews();
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    /** Starts a refresh as if pulled, unless refresh is off or a refresh/load is running. */
    public void autoRefresh() {
        if (enableRefresh && !refreshing && !loading) {
            startRefresh();
        }
    }

    /** Starts a load-more as if pulled up, unless load-more is off or a refresh/load is running. */
    public void autoLoadmore() {
        if (enableLoadmore && !refreshing && !loading) {
            startLoadmore();
        }
    }

    public void finishRefresh() {
        refreshing = false;
        updateStateViews();
    }

    public void finishRefresh(int delayed) {
        handler.postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadmore() {
        loading = false;
        updateStateViews();
    }

    public void finishLoadmore(int delayed) {
        handler.postDelayed(this::finishLoadmore, delayed);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** One listener for both: pull down calls onRefresh, pull up calls onLoadmore. */
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }
}
