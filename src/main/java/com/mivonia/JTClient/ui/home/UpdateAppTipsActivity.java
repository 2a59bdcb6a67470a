/*
 * Shows an app-update prompt whose panel grows open in height, filled from the intent extras
 * "downloadURL", "updateStrategy" and "updatePresentation". A strategy of "0" hides the later
 * button and keeps the page open after the update tap, so the user cannot leave it. Any other
 * strategy lets the user dismiss with RESULT_OK, and "2" also stores today's date under
 * weak_update_date in MyPreferences. The update button opens the given URL, or the app's store
 * page when no URL came in. restoreAnim reads the theme's close animations in onCreate so the
 * overridden finish can apply them.
 */
package com.mivonia.JTClient.ui.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.util.DateUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.Serializable;

public class UpdateAppTipsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvUpdateDesc;
    private LinearLayout updateLl;
    /**
     * Defaults to "" when the extra is absent; that is neither "0" nor "2", so the prompt can be
     * dismissed and no date is stored.
     */
    private String updateStrategy = "";
    private String updateDesc = "";
    private TextView lateTv;
    private TextView update;
    /**
     * Close-transition animation ids that restoreAnim reads from the theme and finish passes to
     * overridePendingTransition.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app_tips);
        QMUIStatusBarHelper.translucent(this);

        Serializable serializable = getIntent().getSerializableExtra("downloadURL");
        // A missing extra becomes "", which later sends the update button to the store page; a
        // present extra is cast to String.
        final String url = serializable != null ? (String) serializable : "";
        serializable = getIntent().getSerializableExtra("updateStrategy");
        if (serializable != null) {
            updateStrategy = (String) serializable;
        }

        serializable = getIntent().getSerializableExtra("updatePresentation");
        if (serializable != null) {
            updateDesc = (String) serializable;
        }

        // Runs before any listener is set, so the animation ids are ready before the first finish
        // can happen.
        restoreAnim();
        tvUpdateDesc = findViewById(R.id.update_desc);
        tvUpdateDesc.setText(updateDesc);
        lateTv = findViewById(R.id.late_tv);
        lateTv.setOnClickListener(v -> {
            if (updateStrategy.equals("2")) {// 弱更新：记录推迟的日期
                long dateTime = System.currentTimeMillis();
                SharedPreferences sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                // The date is kept as the day-level string from DateUtil.getDateYMD; apply writes
                // it to disk without blocking this click.
                edit.putString("weak_update_date", DateUtil.getDateYMD(dateTime));
                edit.apply();
            }
            // Every dismissal through this button returns RESULT_OK with key "msgOrSignIn",
            // whatever the strategy.
            Intent intent = new Intent();
            intent.putExtra("key", "msgOrSignIn");
            setResult(RESULT_OK, intent);
            finish();
        });
        update = findViewById(R.id.update_tv);
        update.setOnClickListener(v -> {
            // An empty URL falls back to the fixed store page; either way the page is opened by an
            // ACTION_VIEW intent.
            if (TextUtils.isEmpty(url)) {
                Intent goToMarket = new Intent();
                goToMarket.setAction(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivonia.JTClient"));
                startActivity(goToMarket);
            } else {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
            // 强制更新不关闭当前页面
            if (!"0".equals(updateStrategy)) {
                finish();
            }
        });
        // With strategy "0" only the update button is left, and the back key is also blocked, so
        // this screen has no exit.
        if ("0".equals(updateStrategy)) {
            lateTv.setVisibility(View.GONE);
        } else {
            lateTv.setVisibility(View.VISIBLE);
        }
        startAnim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回拦截
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns before super for the back key, so the base class never gets this press and
            // its default back handling, which would close the activity, does not start.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Grows update_ll from 0 to 410 dp over 500 ms by rewriting its layout height on each frame.
     * On a 3.0-density screen dp2px(410) is 1230, so the height goes from 0 to 1230 px. The panel
     * is hidden first so it does not appear at its full layout height before the first frame runs.
     */
    private void startAnim() {
        updateLl = findViewById(R.id.update_ll);
        updateLl.setVisibility(View.GONE);
        ValueAnimator valueAnim = ValueAnimator.ofInt(0, dp2px(410));
        valueAnim.setDuration(500);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer height = (Integer) animation.getAnimatedValue();
                // 获得当view的LayoutParam，这响应属性动画的view必须有LayoutParam
                ViewGroup.LayoutParams params = updateLl.getLayoutParams();
                params.height = (int) height;  // 设置当前高度
                updateLl.requestLayout(); // 重新布局，这样才看到效果
                // Shown again on each frame; the first frame makes the panel visible at a height
                // near 0.
                updateLl.setVisibility(View.VISIBLE);
            }
        });
        valueAnim.start();
    }

    /**
     * Uses the system display metrics, and the cast truncates: 410 dp at density 2.625 is 1076.25,
     * which becomes 1076.
     */
    protected int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the theme's close animations replace the default transition
        // for this exit.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Looks up in two steps: first the resource id of the theme's windowAnimationStyle, then the
     * close enter and exit attributes inside that style. getResourceId falls back to 0 when an
     * attribute is missing. Each TypedArray is recycled once its values are read.
     */
    private void restoreAnim() {
        int[] attrsAnim = new int[1];
        attrsAnim[0] = android.R.attr.windowAnimationStyle;

        TypedArray typedArrayAnim = getTheme().obtainStyledAttributes(attrsAnim);
        int windowAnimationStyle = typedArrayAnim.getResourceId(0, 0);

        typedArrayAnim.recycle();

        attrsAnim = new int[2];
        attrsAnim[0] = android.R.attr.activityCloseEnterAnimation;
        attrsAnim[1] = android.R.attr.activityCloseExitAnimation;

        typedArrayAnim = getTheme().obtainStyledAttributes(windowAnimationStyle, attrsAnim);
        activityCloseEnterAnimation = typedArrayAnim.getResourceId(0, 0);
        activityCloseExitAnimation = typedArrayAnim.getResourceId(1, 0);

        typedArrayAnim.recycle();

    }
}
