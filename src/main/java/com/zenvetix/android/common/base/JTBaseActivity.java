/*
 * Base activity whose onCreate fixes orientation, inflates the subclass layout, optionally
 * registers with EventBus, styles the status bar, then calls init and setListener. Boolean hooks
 * steer each step and default to portrait, translucent, light status bar and no EventBus;
 * onDestroy undoes the registration.
 */
package com.zenvetix.android.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.zenvetix.android.common.event.MessageEvent;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class JTBaseActivity extends RxAppCompatActivity implements IBaseUi {

    @Override
    public Object getRequestId() {
        return this;
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getRouterUrl() {
        return null;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests only on a mismatch; changing orientation here can make the system recreate the
        // activity.
        if (isScreenPortrait()) { // 是否全屏竖屏
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // The layout is set before init runs so subclasses can look up views there.
        this.setContentView(getLayoutId());
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }

        if (isNeedSettingStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        }
        //处理状态栏颜色
        if (isStatusBarLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        // init runs after layout, registration and status-bar styling, and setListener after init,
        // so listeners can rely on initialized views and fields.
        init(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        if (isUseEventBus()) {
            // Unregisters before super.onDestroy; this relies on isUseEventBus returning the same
            // value it returned in onCreate.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 是否使用沉浸式状态栏（默认使用）
     *
     * @return 如需使用沉浸式状态栏，返回true
     */
    public boolean isNeedSettingStatusBar() {
        return true;
    }

    /**
     * 是否全屏竖屏，否则横屏
     */
    public boolean isScreenPortrait() {
        return true;
    }

    /**
     * 返回当前状态栏亮色模式，true：亮色，false：暗色
     *
     * @return true：亮色，false暗色
     */
    public boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return false;
    }

    /**
     * 动态申请权限
     *
     * @param callback   callback
     * @param permission 权限列表
     */
    public void requestPermission(RequestCallback callback, String... permission) {
        // Requests all given permissions in one PermissionX call and reports granted and denied
        // lists through the callback.
        PermissionX.init(this)
                .permissions(permission)
                .request(callback);
    }

    @Override
    public void setListener() {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBackground(MessageEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMain(MessageEvent event) {

    }

    /**
     * Sticky handlers also receive the latest sticky MessageEvent right when the subscriber
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void eventStickyBackground(MessageEvent event) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventStickyMain(MessageEvent event) {

    }
}
