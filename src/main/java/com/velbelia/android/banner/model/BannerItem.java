package com.velbelia.android.banner.model;

/**
 * 轮播图的一项数据，Indicator回调时随位置一起传出
 */
public class BannerItem {
}
