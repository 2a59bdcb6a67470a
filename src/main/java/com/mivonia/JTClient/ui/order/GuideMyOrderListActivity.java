/*
 * Shows a three-step guide overlay, one full-screen layout per step, and finishes after the third
 * tap. sceneindex holds the current step. showScene swaps in a layout, grows its top view by the
 * status bar height and sends any tap on the root to nextScene. nextScene inflates the next step
 * or finishes.
 */
package com.mivonia.JTClient.ui.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.mivonia.JTClient.databinding.ActivityGuideMyOrderList1Binding;
import com.mivonia.JTClient.databinding.ActivityGuideMyOrderList2Binding;
import com.mivonia.JTClient.databinding.ActivityGuideMyOrderList3Binding;

/**
 * 我的订单列表引导页：三步蒙层，点击任意处进入下一步，第三步后关闭（同 GuideSelectOrderActivity）
 */
public class GuideMyOrderListActivity extends AppCompatActivity {
    /**
     * Starts at 1 because onCreate shows step one directly; nextScene increments before it picks
     * the next step.
     */
    private int sceneindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before content is set; showScene calls setContentView for every step.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityGuideMyOrderList1Binding binding = ActivityGuideMyOrderList1Binding.inflate(getLayoutInflater());
        showScene(binding.getRoot(), binding.topView);
    }

    private void showScene(View root, View topView) {
        setContentView(root);
        // 顶部视图加上状态栏高度，与引导图对齐（第三步没有顶部视图）
        if (topView != null) {
            // Looks up the platform dimen by name. If it is not found, resourceId is 0 and nothing
            // is added.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            // Adds to the layout height. For example, 44 px plus a 72 px status bar gives 116.
            // Each step inflates new views, so this addition happens once per view.
            layoutParams.height += resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            topView.setLayoutParams(layoutParams);
        }
        root.setOnClickListener(v -> nextScene());
    }

    private void nextScene() {
        sceneindex++;
        if (sceneindex == 2) {
            ActivityGuideMyOrderList2Binding binding = ActivityGuideMyOrderList2Binding.inflate(getLayoutInflater());
            showScene(binding.getRoot(), binding.topView);
        } else if (sceneindex == 3) {
            ActivityGuideMyOrderList3Binding binding = ActivityGuideMyOrderList3Binding.inflate(getLayoutInflater());
            showScene(binding.getRoot(), null);
        } else {
            // The index reaches 4 on the third step's tap, which ends the guide.
            finish();
        }
    }
}
