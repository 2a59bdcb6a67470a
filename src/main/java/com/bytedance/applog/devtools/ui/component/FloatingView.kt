/*
 * Keeps one shared floating overlay, a draggable button plus an event list, on the current
 * activity's content frame and feeds it live counts and rates. show() and hide() look up the
 * current activity and call attach or detach on the singleton. attach rebuilds both views, wires
 * the button's position callbacks so the list follows it, and restores a saved position after the
 * first layout. The view model's filtered events and event count are observed from construction
 * onward, and each change goes through a throttler to runnables that update whichever views are
 * attached at that moment.
 */
package com.bytedance.applog.devtools.ui.component

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.ActionThrottler
import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.DevToolsLifecycleCallbacks
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.FloatingButtonClickListener
import com.bytedance.applog.devtools.PreferenceStore

internal class FloatingView {
    companion object {
        /**
         * Created lazily by get() and never cleared, so every caller shares the same instance and
         * the same observers.
         */
        private var mInstance: FloatingView? = null

        // Events newer than this count as recent for the rate, in ms
        const val DURATION_MAX = 60 * 1000L

        @Synchronized
        fun get(): FloatingView {
            return mInstance ?: FloatingView().apply { mInstance = this }
        }

        /**
         * Does nothing when no button is attached or no current activity is available.
         */
        fun hide() {
            if (!get().isShow) return
            val activity = DevToolsLifecycleCallbacks.provider.getActivity() ?: return
            get().detach(activity)
        }

        fun show() {
            // Skips when the floating button is turned off; the listener is set after attach so
            // that it lands on the freshly built button.
            if (!AppLogDevTools.isFloatingButtonVisible()) return
            val activity = DevToolsLifecycleCallbacks.provider.getActivity() ?: return
            get().attach(activity).listener(FloatingButtonClickListener())
        }
    }

    var mEnFloatingView: FloatingViewButton? = null
    var mFloatingEventListView: FloatingEventListView? = null
    private var activityHash: Int? = null
    private val countThrottle = ActionThrottler(100)
    private val eventsThrottle = ActionThrottler(200)
    private var windowHeight = 0

    @Synchronized
    fun attach(activity: Activity): FloatingView {
        activityHash = activity.hashCode()
        // Views from an earlier attach are taken out of their old parent before new ones are made,
        // so a re-attach leaves no duplicates behind.
        removeFromParent()
        // Without a content frame the method returns early, with the old views already removed.
        val container = getActivityRootContainer(activity) ?: return this
        // The decor height can still be zero before layout, so it is read again once on the next
        // global layout pass, and that listener then removes itself.
        windowHeight = activity.window.decorView.height
        container.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                windowHeight = activity.window.decorView.height
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        mFloatingEventListView = FloatingEventListView(activity.application)
        mFloatingEventListView!!.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, 0)
        }
        // The list is added before the button so that the button draws above it in the frame.
        container.addView(mFloatingEventListView)

        // Changes to the button's y move the list beside it, and side changes realign the list to
        // the left or right.
        mEnFloatingView = FloatingViewButton(activity.application,
            ValueCallback<Float> {
                updateEventListViewY(it)
            }, ValueCallback<Boolean> {
                mFloatingEventListView?.setAlign(it)
            })
        mEnFloatingView!!.layoutParams = params
        container.addView(mEnFloatingView)
        // When the list's own height changes, its offset must be recomputed, because placing it
        // above the button depends on that height.
        mFloatingEventListView!!.setOnHeightChangeListener(ValueCallback<Int> {
            mEnFloatingView?.also {
                updateEventListViewY(it.y)
            }
        })
        // After the button's first layout a saved position is applied. The -1 default marks a
        // missing value, so only non-negative coordinates are restored. Example: a saved x of 40
        // in a frame 1080 wide sets left alignment, because 40 < 540.
        mEnFloatingView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val preferences = PreferenceStore.preferences
                val x = preferences.getFloat(SP_FLOAT_BTN_X_KEY, -1f)
                if (x >= 0.0f) {
                    mEnFloatingView?.apply { this.x = x }
                    mFloatingEventListView?.setAlign(x < container.width / 2)
                }
                val y = preferences.getFloat(SP_FLOAT_BTN_Y_KEY, -1f)
                if (y >= 0.0f) {
                    mEnFloatingView?.apply { this.y = y }
                    updateEventListViewY(y)
                }
                mEnFloatingView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        // Feeding in the current values fills the new views at once instead of waiting for the
        // next data change.
        eventsObserver.onChanged(EventLogViewModel.get().filteredEvents.value)
        eventCountObserver.onChanged(EventLogViewModel.get().eventCount.value)
        return this
    }

    fun updateEventListSize() {
        eventsObserver.onChanged(EventLogViewModel.get().filteredEvents.value)
    }

    /**
     * Returns the window's android.R.id.content frame, or null when the lookup throws.
     */
    private fun getActivityRootContainer(activity: Activity): FrameLayout? {
        try {
            return activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    /**
     * Built fresh on each read: bottom-start gravity, MARGIN_EDGE on the left and a bottom margin
     * of 500, which is the starting spot before any saved position is applied.
     */
    private val params: FrameLayout.LayoutParams
        get() {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.START
            params.setMargins(
                MARGIN_EDGE.toInt(),
                params.topMargin,
                params.rightMargin,
                500
            )
            return params
        }

    private fun removeFromParent() {
        mEnFloatingView?.apply {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }
        mFloatingEventListView?.apply {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    /**
     * Puts the list above the button when the button sits below half the window height minus its
     * own height, otherwise just below it. Example: a window of 2000 and a button of 100 give a
     * threshold of 900; y 1200 puts the list at 1200 minus its height, and y 300 puts it at 400. A
     * null y counts as 0.
     */
    private fun updateEventListViewY(rawY: Float?) {
        val y: Float = (rawY ?: 0.0f)
        mEnFloatingView?.let { button ->
            if (y > windowHeight / 2 - button.height) {
                mFloatingEventListView?.apply { this.y = y - (this?.height ?: 0) }
            } else {
                mFloatingEventListView?.apply { this.y = y + button.height }
            }
        }
    }


    /**
     * Dropping both references makes isShow false, so hide() does nothing until the next attach.
     */
    fun detach(activity: Activity): FloatingView {
        removeFromParent()
        activityHash = null
        mEnFloatingView = null
        mFloatingEventListView = null
        return this
    }

    val isShow: Boolean
        get() = mEnFloatingView != null

    fun listener(listener: FloatingViewListener): FloatingView {
        mEnFloatingView?.setViewListener(listener)
        return this
    }

    fun setBgAlpha(alpha: Float) {
        mEnFloatingView?.setBgAlpha(alpha)
    }

    fun updateEventListVisible() {
        mFloatingEventListView?.updateVisible()
    }

    inner class UploadRateUpdater : Runnable {
        override fun run() {
            val mutableLiveData =
                EventLogViewModel.get().filteredEvents
            // Copies the list so counting works on a snapshot; an empty or null list leaves the
            // displayed rate unchanged.
            val events = ArrayList<EventRecord>(mutableLiveData.value ?: emptyList())
            if (events.isNotEmpty()) {
                val now = System.currentTimeMillis()
                // Share of events newer than DURATION_MAX. For example, 3 of 10 events within the
                // last minute gives 0.3, which is shown as 30%.
                val rate = events.count { (now - it.time < DURATION_MAX) } / events.size.toFloat()
                mEnFloatingView?.setUploadRate(rate)
                mFloatingEventListView?.setUploadRate(rate)
            }
        }
    }

    inner class EventCountUpdater(private val eventCount: Int) : Runnable {
        override fun run() {
            mEnFloatingView?.setEventCount(eventCount)
        }
    }

    private val eventsObserver: Observer<List<EventRecord>> = Observer<List<EventRecord>> {
        eventsThrottle.submit(UploadRateUpdater())
    }

    private val eventCountObserver: Observer<Int> = Observer<Int> {
        // A null count is sent as 0.
        countThrottle.submit(EventCountUpdater(it ?: 0))
    }

    /**
     * The observers are registered once, when the singleton is created, so they stay active across
     * attaches and detaches.
     */
    init {
        EventLogViewModel.get().filteredEvents.observeForever(eventsObserver)
        EventLogViewModel.get().eventCount.observeForever(eventCountObserver)
    }
}
