/*
 * Base activity that lazily inflates a view binding, fixes the screen orientation, styles the
 * status bar and optionally registers with EventBus. onCreate sets the content view before calling
 * init, setListener and observe in that order, so those hooks can use binding. Open boolean
 * methods let subclasses choose orientation, status bar mode and EventBus use.
 */
package com.zenvetix.android.common.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zenvetix.android.common.event.MessageEvent
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class JTBaseViewBindActivity<VB : ViewBinding>(open val vbInflater: (LayoutInflater) -> VB) :
    RxAppCompatActivity() {
    /**
     * Created on first access, which is setContentView in onCreate; the inflater lambda runs once
     * per activity instance.
     */
    private val _binding by lazy { vbInflater(layoutInflater) }
    protected val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is written only when it differs from the current request, e.g. a portrait
        // activity already requested as portrait is left untouched.
        if (isScreenPortrait()) {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        setContentView(_binding.root)
        // EventBus registration needs at least one @Subscribe method; the four declared below let
        // subclasses without their own handlers register.
        if (isUseEventBus()) EventBus.getDefault().register(this)
        //need setting StatusBar
        if (isNeedSettingStatusBar()) {
            QMUIStatusBarHelper.translucent(this)
        }
        // Light or dark mode is applied whether or not the status bar was made translucent.
        if (isStatusBarLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        }

        init(savedInstanceState)
        setListener()
        observe()
    }

    open fun setListener() {}

    open fun observe() {}

    override fun onDestroy() {
        // Uses the same flag as onCreate, so the flag must return the same value in both places
        // for unregister to match register.
        if (isUseEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 设置动态权限
     *
     * @param permissions     动态权限
     * @param requestCallback 回调
     */
    fun requestPermission(permissions: Array<String>, requestCallback: RequestCallback) {
        PermissionX.init(this)
            .permissions(*permissions)
            .request(requestCallback)
    }

    open fun isNeedSettingStatusBar() = true

    //default portrait
    open fun isScreenPortrait() = true

    //default status bar text/lightMode
    open fun isStatusBarLightMode() = true

    //default false
    open fun isUseEventBus() = false

    fun getContext(): Activity = this

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun eventBackground(messageEvent: MessageEvent<*>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun eventMain(messageEvent: MessageEvent<*>) {
    }

    /**
     * Sticky handlers also receive the last sticky MessageEvent at registration, and a normal post
     * reaches all four handlers, so overrides should check the event.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    open fun eventStickyBackground(messageEvent: MessageEvent<*>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun eventStickyMain(messageEvent: MessageEvent<*>) {
    }
}
