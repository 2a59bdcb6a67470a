package com.mivonia.JTClient.util;

import android.view.View;

/**
 * 按钮防连点监听
 */
public abstract class OnMultiClickListener implements  View.OnClickListener {


    /**
     * This is static, so the 500 ms window is shared by every instance. A click on one button
     * suppresses clicks on any other button for that long.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;  //设置按钮 延时防止连点的时间间隔

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();//当前系统时间
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {  //当前系统时间 - 之前的系统时间 >=  需要延迟的时间  则   记录此刻时间为   上一次进入的时间 ,时间间隔已到 点击有效
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
    /**
     * 设置防止多次点击事件
     */
    public abstract void onMultiClick(View v);

}
