/*
 * Shows a new-version prompt built from the "versionName", "size" and "remark" string extras of
 * the launching intent. Tapping the background layout or the close button dismisses it, while the
 * update button opens the app's Play Store page with a VIEW intent and then dismisses it. Every
 * dismissal goes through finish, which plays the close animations that restoreAnim reads from the
 * theme at the end of onCreate.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.text.DecimalFormat;

public class CheckNewVersionActivity extends BaseActivity {

    private TextView  versionNameTv, sizeTv, remarkTv;
    private Button updateBtn;
    /**
     * Close animation resource ids. They stay 0 until restoreAnim runs, and 0 means no animation
     * for that side.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private ImageButton closeBtn;
    private double sizeDouble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);
        QMUIStatusBarHelper.translucent(this);
        RelativeLayout newVersionLayout =  findViewById(R.id.new_version_layout);

        updateBtn=findViewById(R.id.update_now);
        versionNameTv=findViewById(R.id.version_tv);
        sizeTv=findViewById(R.id.size_tv);
        remarkTv=findViewById(R.id.remark_tv);
        closeBtn=findViewById(R.id.close_btn);

        Intent intent=getIntent();
        String versionName =(String) intent.getSerializableExtra("versionName");
        String size= (String) intent.getSerializableExtra("size");
        String remark=(String) intent.getSerializableExtra("remark");

        versionNameTv.setText(getResources().getText(R.string.Version).toString()+versionName);
        try {
            // Divides the size by one million and formats it to one decimal place, so "2500000"
            // shows as 2.5M. A null or non-numeric extra throws and falls to the catch, which
            // shows the raw text instead.
            sizeDouble= Double.parseDouble(size)/1000000;
            DecimalFormat decimalFormat=new DecimalFormat("#0.0");
            sizeTv.setText(getResources().getText(R.string.Size).toString()+decimalFormat.format(sizeDouble)+"M");
        }catch (Exception e) {
            sizeTv.setText(getResources().getText(R.string.Size).toString()+size);
        }
        remarkTv.setText(remark);

        newVersionLayout.setOnClickListener((View v) -> {
            finish();
        });

        closeBtn.setOnClickListener((View v) -> {
            finish();
        });

        updateBtn.setOnClickListener((View v) -> {
            Intent intentUpdate=new Intent();
            intentUpdate.setAction("android.intent.action.VIEW");
            intentUpdate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mivonia.JTClient"));
            startActivity(intentUpdate);
            finish();
        });

        restoreAnim();
    }


    /**
     * 获取跟关闭这个Actiivty时候的动画
     */
    private void restoreAnim() {
        // First resolves the theme's window animation style, then reads the activity close
        // animations from that style. getResourceId returns 0 when an attribute is missing. Each
        // TypedArray is recycled before the variable is reused.
        TypedArray windowStyle = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimStyleResId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();

        // obtain the window animation info that specified by current theme for currently created activity
        windowStyle = this.getTheme().obtainStyledAttributes(windowAnimStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = windowStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowStyle.getResourceId(1, 0);
        windowStyle.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // This call comes right after super.finish so that these animations replace the default
        // exit transition.
        overridePendingTransition(activityCloseEnterAnimation,activityCloseExitAnimation);
    }

}
