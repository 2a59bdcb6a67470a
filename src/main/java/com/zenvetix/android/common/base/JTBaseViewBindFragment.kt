/*
 * Base fragment that inflates its view binding in onCreateView and optionally registers with
 * EventBus for the life of the view. Once the activity is created, it calls init, setListener and
 * observe. The four empty subscriber methods let registration succeed without subclass handlers.
 */
package com.zenvetix.android.common.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zenvetix.android.common.event.MessageEvent
import com.trello.rxlifecycle2.components.support.RxFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class JTBaseViewBindFragment<VB : ViewBinding>(val bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    RxFragment() {
    /**
     * Set in onCreateView; reading binding earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VB
    protected val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        _binding = bindingBlock.invoke(inflater, container, false)
        if (isUseEventBus()) {
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init(savedInstanceState)
        setListener()
        observe()
    }

    open fun setListener() {}

    open fun observe() {}

    override fun onDestroyView() {
        // Unregistering here pairs with registering in onCreateView, so a view recreated from the
        // back stack registers again without a double registration.
        if (isUseEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    abstract fun init(savedInstanceState: Bundle?)

    //default false
    open fun isUseEventBus() = false

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    override fun getContext(): Activity? = activity

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun eventBackground(messageEvent: MessageEvent<*>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun eventMain(messageEvent: MessageEvent<*>) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND, sticky = true)
    open fun eventStickyBackground(messageEvent: MessageEvent<*>) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun eventStickyMain(messageEvent: MessageEvent<*>) {
    }
}
