/*
 * Base fragment that inflates the subclass layout and, if enabled, registers with EventBus in
 * onCreateView, then runs init and setListener once the host activity is created. EventBus
 * registration and the stored root view are both released in onDestroyView, so they follow the
 * view's lifecycle rather than the fragment's.
 */
package com.zenvetix.android.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetix.android.common.event.MessageEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class JTBaseFragment extends RxFragment implements IBaseUi {
    public View contentView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.init(savedInstanceState);
        setListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Release the reference to the content view
        if (contentView != null) {
            contentView = null;
        }
        super.onDestroyView();
    }

    @Override
    public Object getRequestId() {
        return this;
    }

    @Override
    public Activity getContext() {
        // getActivity returns null while the fragment is not attached to an activity.
        return getActivity();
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
    public boolean isUseEventBus() {
        return false;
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

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void eventStickyBackground(MessageEvent event) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventStickyMain(MessageEvent event) {

    }
}
