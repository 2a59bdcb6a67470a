/*
 * Runs a two-step guide overlay: the first layout is shown on create, the first click swaps in the
 * second layout, and the next click closes the activity. Each layout's top view is made taller by
 * the status bar height so its content starts below the bar. The theme's activity-close animations
 * are read once at creation and applied whenever the activity finishes.
 */
package com.mivonia.JTClient.ui.order;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mivonia.JTClient.R;

public class GuideSelectOrderActivity extends Activity implements View.OnClickListener {
    /**
     * Counts guide steps: starts at 1, so the first click makes it 2 and shows the second layout,
     * and the second click makes it 3 and finishes.
     */
    private int sceneindex = 1;

    private View topView;
    /**
     * Read once in onCreate and reused for the second layout, so both top views grow by the same
     * amount.
     */
    private int statusBarHeight = 0;
    private ViewGroup.LayoutParams layoutParams;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guide_select_order1);
        statusBarHeight = getStatusBarHeight();

        topView = findViewById(R.id.topView);
        layoutParams = topView.getLayoutParams();
        // Adds to the layout height from the XML; with a status bar of 63 px, a 100 px top view
        // becomes 163 px.
        layoutParams.height += statusBarHeight;
        topView.setLayoutParams(layoutParams);
        restoreAnim();
    }

    @Override
    public void onClick(View v) {
        sceneindex++;
        if (sceneindex != 2) {
            finish();
        } else {
            // Replacing the content view discards the old hierarchy, so the top view is looked up
            // and resized again.
            setContentView(R.layout.activity_guide_select_order2);
            topView = findViewById(R.id.topView);
            layoutParams = topView.getLayoutParams();
            layoutParams.height += statusBarHeight;
            topView.setLayoutParams(layoutParams);
        }
    }

    private int getStatusBarHeight() {
        // Stays -1 when the platform dimen is not found, and callers then add -1 to the top view
        // height.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Reads the window animation style from the current theme, then looks up that style's
     * close-enter and close-exit animations; either one is 0 when the attribute is absent.
     */
    private void restoreAnim() {
        TypedArray array = getTheme().obtainStyledAttributes(new int[] {
                android.R.attr.windowAnimationStyle });
        int resourceId = array.getResourceId(0, 0);
        array.recycle();

        TypedArray activityStyle = getTheme().obtainStyledAttributes(resourceId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the close transition replaces the default one.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
}
