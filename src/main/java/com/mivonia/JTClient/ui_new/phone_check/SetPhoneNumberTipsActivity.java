/*
 * Shows a tips panel that grows open on launch and, when the user taps the confirm text, opens
 * ChangeNumberActivity for a result; a RESULT_OK return then navigates to the single-express
 * route, passing on the operation type from the launching intent. restoreAnim runs in onCreate so
 * that finish, which reads the close-animation ids it stores, can replay the theme's own close
 * transition.
 */
package com.mivonia.JTClient.ui_new.phone_check;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.ui.me.ChangeNumberActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.therouter.TheRouter;

public class SetPhoneNumberTipsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout tipsLl;
    private TextView okTv;
    /**
     * Request code used when launching ChangeNumberActivity from the confirm text.
     */
    private int SETPHONENUMBER = 9;
    /**
     * Resource ids of the theme's activity-close animations, filled by restoreAnim and applied in
     * finish; each is 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    /**
     * Read from the "operationType" intent extra (default 0) and forwarded as tabOperationType
     * after a successful number change.
     */
    private int operationType;
    private ReqCreatOrder mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone_tips);
        QMUIStatusBarHelper.translucent(this);
        // Runs before anything can call finish, so the close-animation ids are already set when
        // the screen exits.
        restoreAnim();
        operationType = getIntent().getIntExtra("operationType", 0);
        mOrder = (ReqCreatOrder) getIntent().getSerializableExtra("Order");
        okTv = findViewById(R.id.ok_tv);
        okTv.setOnClickListener(
                v -> {
                    Intent intent = new Intent(this, ChangeNumberActivity.class);
                    startActivityForResult(intent, SETPHONENUMBER);
                }
        );
        startAnim();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    /**
     * Closes the screen; the overridden finish then applies the theme's close transition.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    private void startAnim() {
        // The panel starts GONE and only becomes visible on the first animation frame, so it is
        // not shown at its layout height before a frame has set its height.
        tipsLl = findViewById(R.id.tip_ll);
        tipsLl.setVisibility(View.GONE);
        // Animates the panel height from 0 to 365 dp over 500 ms; at density 2.0 the end value is
        // 730 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, dp2px(365));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                // Each frame writes the height straight into the existing layout params, and
                // requestLayout is needed for that change to take effect.
                tipsLl.getLayoutParams().height = currentValue;
                tipsLl.requestLayout();
                tipsLl.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }


    /**
     * Converts dp to pixels with the system display metrics, truncating the result: 365 dp at
     * density 3.0 gives 1095.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem()
                .getDisplayMetrics());
    }

    private void restoreAnim() {
        // Reads the theme's windowAnimationStyle resource first, then the two close animations
        // from that style; a missing entry yields id 0.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);

        activityStyle.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the stored close animations replace the default exit
        // transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the resultCode is checked; the request code is not compared.
        switch (resultCode) {
            case RESULT_OK:
                TheRouter.build("http://route/path/singleExpress")
                        .withInt("tabOperationType", operationType)
                        .navigation();
                break;
        }
    }


}
