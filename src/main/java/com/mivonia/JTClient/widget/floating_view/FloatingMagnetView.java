/*
 * A draggable floating button that snaps to the nearer side edge of its parent when released. It
 * intercepts every touch meant for its children and tracks the gesture itself. A down event
 * records the raw pointer position and the view's position. Moves beyond the touch slop drag the
 * view and keep it inside the parent. An up event either performs a click, if no drag happened, or
 * animates x to 0 or to the right edge.
 */
package com.mivonia.JTClient.widget.floating_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mivonia.JTClient.databinding.ViewEnFloatingBinding;

/**
 * 悬浮按钮（客服入口）：可拖动，松手后吸附到父布局左右两侧中较近的一侧；未拖动时按点击处理
 */
public class FloatingMagnetView extends FrameLayout {

    /**
     * Package-visible so that FloatingView can load an image into binding.icon.
     */
    final ViewEnFloatingBinding binding;
    private final int touchSlop;
    private float downRawX, downRawY, startX, startY;
    private boolean moved;

    public FloatingMagnetView(Context context) {
        super(context);
        binding = ViewEnFloatingBinding.inflate(LayoutInflater.from(context), this, true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting everything sends every gesture to onTouchEvent, so children never consume
        // touches and clicks reach this view's listener through performClick.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once moved is set it stays set for the rest of the gesture, so dragging
                // continues even when the pointer comes back within the slop.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    if (parent != null) {
                        // Adds the raw screen deltas to the start position and clamps the result
                        // to the range from 0 to the parent's size minus the view's own size.
                        setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                        setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                } else if (parent != null) {
                    // Compares the view's center with the parent's center: in a 1080px parent, a
                    // 200px button at x=300 has its center at 400 and snaps to 0; at x=500 the
                    // center is 600 and it snaps to 880. Only x is animated; y stays where it was
                    // dropped.
                    float toX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(toX).setDuration(200).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
