/*
 * Base for the main screen. It adds database setup, a press-back-twice exit and edge handling
 * where the title bar rather than the content takes the status bar inset. It also attaches a
 * floating view while a MainActivity is on top.
 */
package com.mivonia.JTClient.base;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.ActivityManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.db.DaoManager;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.floating_view.FloatingView;

/**
 * 主activity的代码
 */
public class BaseMainAppCompatActivity<VB extends ViewBinding> extends BaseAppCompatActivity<VB> {

    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass hooks called there have already run before
        // DaoManager is initialized.
        DaoManager.getInstance().init(this);
        // 处理返回键
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    // Added after the base callback, so the dispatcher calls this one and back no
                    // longer just finishes.
                    @Override
                    public void handleOnBackPressed() {
                        exitApp();
                    }
                });
    }

    public void exitApp() {
        // Because exitTime starts at 0, the first press always shows the hint. For example, a
        // press at 10000 ms sets exitTime, and a second press at 11500 ms (1500 ≤ 2000) exits the
        // app.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.ToastShortCenter(this,
                    getResources().getText(R.string.exit_hint).toString());
            exitTime = System.currentTimeMillis();
        } else {
            JtApplication.getInstance().exitApp();
        }
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            String topActivityName = ActivityManager.get().getTopActivity().getLocalClassName();
            // Matches on the local class name of the top activity. A missing top activity throws
            // inside the try and is only printed.
            if (topActivityName.contains("MainActivity")) {
                FloatingView.get().attach(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            String topActivityName = ActivityManager.get().getTopActivity().getLocalClassName();
            if (topActivityName.contains("MainActivity")) {
                FloatingView.get().detach(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
