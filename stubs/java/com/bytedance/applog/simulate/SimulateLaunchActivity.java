// Stand-in for the analytics SDK's simulator launch screen: it logs the link it was opened with and closes.
package com.bytedance.applog.simulate;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;

import java.util.Collections;

public class SimulateLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerImpl.global().warn(Collections.singletonList("Simulate"), "simulator not available: " + getIntent().getData());
        finish();
    }
}
