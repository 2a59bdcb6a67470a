/*
 * Text view fixed to one line with marquee ellipsizing that repeats forever; scrolling starts once
 * start() selects it.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字，调用start()后开始无限滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marquee runs only on single-line text.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means repeat without limit.
        setMarqueeRepeatLimit(-1);
    }

    public void start() {
        // 跑马灯只在选中（或获得焦点）时滚动
        setSelected(true);
    }
}
