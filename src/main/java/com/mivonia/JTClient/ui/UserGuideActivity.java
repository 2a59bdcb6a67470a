/*
 * Steps the user through a fixed sequence of guide screens by replacing the activity's whole
 * content view on each click. sceneindex counts the current screen. onClick advances it and picks
 * the next layout, and it finishes once the sequence runs out. The status bar height is read at
 * creation to extend one screen's top view. The theme's close animations are read at creation too,
 * so the overridden finish can apply them.
 */
package com.mivonia.JTClient.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTabHost;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class UserGuideActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts at 1 for the layout set in onCreate. onClick increments before switching, so the
     * first click shows scene 2.
     */
    private int sceneindex = 1;
    private View topView;
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup.LayoutParams fLayoutParams;
    private int statusBarHeight = 0;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private LinearLayout functionLl;
    private FragmentTabHost mTabHost;
    private int mTabHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide1);
        // The status bar is made translucent so content draws beneath it. That is why scene 5 pads
        // its top view by statusBarHeight.
        QMUIStatusBarHelper.translucent(this);
        statusBarHeight = getStatusBarHeight();
        Intent intent = getIntent();
        mTabHeight = intent.getIntExtra("tabHeight",0);
        restoreAnim();
    }

    @Override
    public void onClick(View v) {

        // Trace: clicks one to five move sceneindex from 2 to 6, showing guide layouts 2, 4, 5, 8
        // and 3 in that order. The sixth click makes it 7, which falls to default and finishes.
        sceneindex++;
        Point point = new Point();
        switch (sceneindex) {
            case 2:
                setContentView(R.layout.activity_user_guide2);

                break;
            case 3:
                setContentView(R.layout.activity_user_guide4);
                break;
            case 4:
                setContentView(R.layout.activity_user_guide5);
                break;
            case 5:
                setContentView(R.layout.activity_user_guide8);
                topView =  findViewById(R.id.topView);
                layoutParams  = topView.getLayoutParams();
                Display display = getWindowManager().getDefaultDisplay();
                display.getSize(point);
                // Extends the top view by the status bar height so its content clears the
                // translucent bar. For example, a 100 px view with a 24 px bar becomes 124 px.
                layoutParams.height = layoutParams.height + statusBarHeight;
                topView.setLayoutParams(layoutParams);
                break;
            case 6:
                setContentView(R.layout.activity_user_guide3);
                break;
            default:
                finish();
                break;
        }
    }

    private  int getStatusBarHeight() {
        // Stays -1 when the system dimen cannot be found. Scene 5 adds the value as is, so in that
        // case the top view shrinks by one pixel.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Resolves the close animations in two steps. First it reads the theme's windowAnimationStyle
     * resource id, then it reads the close enter and exit animations from that style. A missing
     * attribute yields 0.
     */
    private void restoreAnim() {
        int[] attrs = {android.R.attr.windowAnimationStyle};
        TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        //得到style中的Activity切换动画
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        //使用主题中的Activity关闭动画
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
}
