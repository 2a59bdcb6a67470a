/*
 * Contract for a banner page indicator: it builds its own view for a container, receives page
 * selection, scroll and scroll-state callbacks with the current item, and reports where it is
 * placed.
 */
package com.velbelia.android.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velbelia.android.banner.model.BannerItem;

public interface Indicator {

    View getLayout(Context context, ViewGroup container); // 初始化指示器布局

    void onPageSelected(int position, BannerItem item); // 轮播时，播放到当前图片的数据

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, BannerItem item); // 滑动时回调

    void onPageScrollStateChanged(int state); // 滚动状态

    int getGravity(); // 指示器位置

}
