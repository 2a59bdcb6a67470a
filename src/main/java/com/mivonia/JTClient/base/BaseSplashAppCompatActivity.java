/*
 * Minimal base for the splash screen, with no view binding or status bar handling. It attaches
 * SetLanguageUtil's context, registers with the application object without checking
 * initialization, and exits only on a second back press within two seconds.
 */
package com.mivonia.JTClient.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.network.RetrofitRequest;
import com.mivonia.JTClient.util.SetLanguageUtil;
import com.mivonia.JTClient.util.ToastUtils;

public class BaseSplashAppCompatActivity extends AppCompatActivity {

    protected RetrofitRequest request;
    private long exitTime =0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(SetLanguageUtil.checkLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the binding base, registration here does not wait for the application to report
        // that initialization has finished.
        JtApplication.getInstance().createActivity(this);
        request = JtApplication.getInstance().getRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JtApplication.getInstance().destroyActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to exitApp, and false is returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    public void exitApp() {
        // Same two-second window as the main activity: a second press within 2000 ms of the hint
        // calls exitApp on the application.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.ToastShortCenter(this,
                    getResources().getText(R.string.exit_hint).toString());
            exitTime = System.currentTimeMillis();
        } else {
            JtApplication.getInstance().exitApp();
        }
    }
}
