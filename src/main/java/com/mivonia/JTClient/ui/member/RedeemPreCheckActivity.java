/*
 * Shows a pre-check tip passed in the "Desc" extra inside a panel whose height grows from 0 to
 * 410dp when the screen opens. onCreate reads the theme's close animations first, so that finish()
 * can replay them when the ok button closes the screen. It then starts the grow animation and
 * fills in the text.
 */
package com.mivonia.JTClient.ui.member;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RedeemPreCheckActivity extends BaseActivity {
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private TextView tipsTv;
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemed_pre_check);
        QMUIStatusBarHelper.translucent(this);
        // Must run before any call to finish(), since finish() passes these ids to
        // overridePendingTransition.
        restoreAnim();
        tipsTv = findViewById(R.id.tips_tv);
        TextView okTv = findViewById(R.id.ok_tv);
        okTv.setOnClickListener(view -> {finish();});

        startAnim();
        initActivityData();
    }

    private void initActivityData() {
        String description = getIntent().getStringExtra("Desc");
        tipsTv.setText(description);
    }

    // 布局高度从0展开到410dp的动画
    private void startAnim() {
        layout = findViewById(R.id.layout);
        // The panel stays hidden until the first frame sets a real height, so it never shows at
        // its full layout size before shrinking to 0.
        layout.setVisibility(View.GONE);
        // The target is in pixels: with a density of 2.0, 410dp becomes 820px, animated over 500
        // ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, dp2px(410));
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                Integer value = (Integer) valueAnimator.getAnimatedValue();
                //获取当前帧的view的layoutparams
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                //为高度赋值
                layoutParams.height = value;
                // Changing the params object alone does not re-measure the view; requestLayout
                // applies the new height on each frame.
                layout.requestLayout();
                layout.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    protected int dp2px(int dpValue) {

        // Uses the system display metrics, and the int cast drops any fraction, e.g. 410dp at
        // density 1.5 gives 615px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                Resources.getSystem().getDisplayMetrics());
    }

    // 获取当前Activity退场动画
    private void restoreAnim() {
        TypedArray activityStyle =
                getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // First resolve the style that windowAnimationStyle points to, then read the two close
        // animations from that style; missing values fall back to 0.
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
    }

    // 结束当前Activity的退场动画
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the theme's close animations replace the default
        // transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    // 重写不设置padding属性
    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
