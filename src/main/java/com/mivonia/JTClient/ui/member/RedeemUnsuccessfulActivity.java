/*
 * Shows a failure result: an account deletion failure when the "DeleteUser" extra is true, and
 * otherwise the text from the "Desc" extra. The ok button closes the screen through the overridden
 * finish().
 */
package com.mivonia.JTClient.ui.member;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RedeemUnsuccessfulActivity extends BaseActivity {

    private TextView titleTv, tipsTv;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private LinearLayout layout;
    private boolean mDeletUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemed_unsuccesful);
        QMUIStatusBarHelper.translucent(this);
        titleTv = findViewById(R.id.title_tv);
        tipsTv = findViewById(R.id.tips_tv);
        TextView okTv = findViewById(R.id.ok_tv);
        okTv.setOnClickListener(view -> {
            finish();
        });
        // Read before initActivityData(), which branches on it; an absent extra means false.
        mDeletUser =getIntent().getBooleanExtra("DeleteUser", false);
        initActivityData();
    }

    private void initActivityData() {
        if(mDeletUser){
            titleTv.setText(getString(R.string.Failed_delete_account));
            tipsTv.setText(getString(R.string.Failed_delete_account_description));
        }else{
            String description = getIntent().getStringExtra("Desc");
            // A null or empty description leaves the tips text from the layout unchanged.
            if(description!=null){
                if(!description.isEmpty()){
                    tipsTv.setText(description);
                }
            }
        }
    }


    // 结束当前Activity的退场动画
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so these animation ids replace the default close transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    // 重写不设置padding属性
    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
