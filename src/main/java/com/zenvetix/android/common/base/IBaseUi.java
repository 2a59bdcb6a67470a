/*
 * Contract for the base activity and fragment: identity and routing accessors plus the layout,
 * init and listener hooks their lifecycle methods call in that order.
 */
package com.zenvetix.android.common.base;

import android.app.Activity;
import android.os.Bundle;

public interface IBaseUi {

    Object getRequestId();

    Activity getContext();

    String getRouterUrl();

    /**
     * @return 屏幕名字，大写+下划线命名，作为事件属性传递，用于事件分析
     */
    String getScreenName();

    /**
     * 是否启用事件订阅
     */
    boolean isUseEventBus();

    /**
     * 返回资源id
     */
    int getLayoutId();

    /**
     * 初始化界面
     */
    void init(Bundle savedInstanceState);

    /**
     * 初始化点击事件
     */
    void setListener();
}
