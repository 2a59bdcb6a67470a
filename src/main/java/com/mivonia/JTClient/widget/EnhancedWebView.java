/*
 * WebView subclass that adds only the two-argument constructor used when inflating from XML.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局中使用的WebView，只用WebView本身的接口
 */
public class EnhancedWebView extends WebView {

    public EnhancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
