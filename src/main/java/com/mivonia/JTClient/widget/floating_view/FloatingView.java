/*
 * Keeps one process-wide floating button and moves it between activities. add marks the button as
 * wanted and stores its image URL. attach records an activity's content frame as the container.
 * show runs once both have happened: it creates the FloatingMagnetView lazily and moves it into
 * the current container at the bottom end. detach removes the button only from that activity's
 * frame and forgets the container only if it is the current one, so an older activity's detach
 * does not undo a newer activity's attach.
 */
package com.mivonia.JTClient.widget.floating_view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

/**
 * 全局悬浮按钮管理：add()表示要显示按钮（图片地址为空时用布局默认图标），
 * attach()/detach()把按钮放到当前页面或从页面移除，listener()设置点击事件
 */
public class FloatingView {

    /**
     * volatile, so a thread that takes the unsynchronized path in get sees a fully built instance.
     */
    private static volatile FloatingView instance;

    private FloatingMagnetView view;
    private FrameLayout container;
    /**
     * Set by add and never cleared in this class, so every later attach shows the button.
     */
    private boolean added = false;
    private String imageUrl;
    private View.OnClickListener clickListener;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    public void add(String imageUrl) {
        added = true;
        this.imageUrl = imageUrl;
        if (container != null) {
            show();
        }
    }

    public void attach(Activity activity) {
        container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (added) {
            show();
        }
    }

    public void detach(Activity activity) {
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && view.getParent() == content) {
            content.removeView(view);
        }
        if (container == content) {
            container = null;
        }
    }

    /**
     * 按钮还没有创建（未add或未attach过）时为null
     */
    public FloatingMagnetView getView() {
        return view;
    }

    public void listener(View.OnClickListener listener) {
        clickListener = listener;
        if (view != null) {
            // If the view already exists it gets the listener now; otherwise show applies the
            // stored listener when it creates the view.
            view.setOnClickListener(listener);
        }
    }

    private void show() {
        if (view == null) {
            // Built on the application context rather than an activity's, which lets one instance
            // move between different activities' frames.
            view = new FloatingMagnetView(container.getContext().getApplicationContext());
            view.setOnClickListener(clickListener);
        }
        // With no URL, the icon from the layout stays; with a URL, Glide reloads it on every show,
        // which both add and attach can trigger.
        if (imageUrl != null) {
            Glide.with(view.getContext()).load(imageUrl).into(view.binding.icon);
        }
        // A view can have only one parent, so it is taken out of a previous frame first; if it is
        // already in this container it stays as is and keeps its dragged position.
        if (view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            float density = container.getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            // 16dp from the end and 120dp from the bottom; at density 3 these are 48px and 360px.
            params.setMargins(0, 0, (int) (16 * density), (int) (120 * density));
            container.addView(view, params);
        }
    }
}
