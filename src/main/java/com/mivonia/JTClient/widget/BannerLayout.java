/*
 * Adds nothing to MembershipBannerLayout; it only forwards context and attributes, so layouts can
 * declare it under this name.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 轮播图布局：与MembershipBannerLayout同一实现（它读取的就是BannerLayout的styleable），
 * OnBannerItemClickListener也由父类提供
 */
public class BannerLayout extends MembershipBannerLayout {

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
