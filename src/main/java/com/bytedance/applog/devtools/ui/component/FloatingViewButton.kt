/*
 * Draws the floating entry button and lets the user drag it. On release it snaps to the nearest
 * side edge, and a short press counts as a click. Touch down records the start point and stops any
 * running animation, move follows the finger within vertical bounds, and up calls moveToEdge,
 * which runs MoveAnimator and reports the chosen side. Every position change reports the new y
 * through onYChanged, and the end of each animation saves x and y to preferences. Rotating to
 * landscape remembers the portrait y so it can be restored on the way back.
 */
package com.bytedance.applog.devtools.ui.component

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.devtools.DevToolsConfig
import com.bytedance.applog.devtools.EventLogViewModel
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R

class FloatingViewButton(
    context: Context,
    private val onYChanged: ValueCallback<Float>,
    private val onLeftRightChange: ValueCallback<Boolean>
) : FrameLayout(context) {
    private val root: LinearLayout
    private var eventCount: TextView? = null
    private var uploadRate: TextView? = null
    /**
     * Set to MARGIN_EDGE in init and used as the top limit while dragging.
     */
    private var mStatusBarHeight = 0
    private var listener: FloatingViewListener? = null
    private var mMoveAnimator: MoveAnimator? = null
    /**
     * Parent width minus the button's width, which is the largest x; refreshed on touch down and
     * after rotation.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f
    private var mLastTouchDownTime: Long = 0
    private var isNearestLeft = true
    /**
     * The y held while in landscape; 0 means nothing is saved.
     */
    private var mPortraitY = 0f

    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = this.x
        mOriginalY = this.y
        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY
        mLastTouchDownTime = System.currentTimeMillis()
    }

    private fun clearPortraitY() {
        mPortraitY = 0f
    }

    private fun dealClickEvent() {
        listener?.onClick(this)
    }

    /**
     * Example: a parent of 1080 and a button of 200 give an mScreenWidth of 880, so any x below
     * 440 counts as left.
     */
    private fun checkNearestLeft(): Boolean {
        val middle = mScreenWidth / 2
        isNearestLeft = (this.x < middle)
        return isNearestLeft
    }

    /**
     * Only the time since touch down matters, not the distance moved, so a quick drag still counts
     * as a click.
     */
    private fun isOnClickEvent(): Boolean {
        val duration = System.currentTimeMillis() - mLastTouchDownTime
        return duration < TOUCH_TIME_THRESHOLD
    }

    private fun markPortraitY(isLandscape: Boolean) {
        if (isLandscape) {
            mPortraitY = this.y
        }
    }

    private fun move(deltaX: Float, deltaY: Float) {
        this.x = (this.x + deltaX)
        this.y = (this.y + deltaY)
        onYChanged.onReceiveValue(y)
    }

    private fun updateSize() {
        (parent as? ViewGroup)?.also {
            mScreenWidth = it.width - this.width
            mScreenHeight = it.height
        }
    }

    private fun updateViewPosition(event: MotionEvent) {
        // X follows the finger freely, while y is clamped between mStatusBarHeight and MARGIN_EDGE
        // above the bottom. Example: a height of 2000 and a button of 100 cap y at 1880.
        this.x = (mOriginalX + event.rawX - mOriginalRawX)
        var moveY = mOriginalY + event.rawY - mOriginalRawY
        if (moveY < mStatusBarHeight) {
            moveY = mStatusBarHeight.toFloat()
        }

        if (moveY > mScreenHeight - this.height - MARGIN_EDGE) {
            moveY = (mScreenHeight - this.height - MARGIN_EDGE)
        }
        this.y = (moveY)
        onYChanged.onReceiveValue(y)
    }

    @JvmOverloads
    fun moveToEdge(isLeft: Boolean = checkNearestLeft(), isLandscape: Boolean = false) {
        // The right-hand target is mScreenWidth - MARGIN_EDGE, keeping the same gap as on the
        // left.
        val moveX = if (isLeft) MARGIN_EDGE else mScreenWidth - MARGIN_EDGE
        var moveY = this.y
        // Back in portrait, a y saved before landscape is used once and then cleared.
        if (!isLandscape) {
            val portraitY = mPortraitY
            if (portraitY != 0f) {
                clearPortraitY()
                moveY = portraitY
            }
        }
        // Clamps y to the range from 0 to the screen height minus the button height before
        // animating.
        moveY = Math.max(0f, moveY)
        moveY = Math.min(moveY, (mScreenHeight - this.height).toFloat())
        mMoveAnimator!!.start(moveX, moveY)
        onLeftRightChange.onReceiveValue(isLeft)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        parent?.also { parent ->
            val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            markPortraitY(isLandscape)
            (parent as? ViewGroup)?.post {
                updateSize()
                moveToEdge(isNearestLeft, isLandscape)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                changeOriginalTouchParams(event)
                updateSize()
                mMoveAnimator!!.stop()
            }
            MotionEvent.ACTION_MOVE -> {
                updateViewPosition(event)
            }
            MotionEvent.ACTION_UP -> {
                // A manual drag overrides any saved portrait y.
                clearPortraitY()
                moveToEdge()
                if (isOnClickEvent()) {
                    dealClickEvent()
                }
            }
        }
        // Always consumes the event so that the move and up actions keep arriving.
        return true
    }

    fun onRemove() {
        listener?.onRemove(this)
    }

    init {
        isNearestLeft = true
        inflate(this.context, R.layout.applog_devtools_entry, this)
        root = findViewById<View>(R.id.layout) as LinearLayout
        eventCount = findViewById<View>(R.id.event_count) as TextView?
        uploadRate = findViewById<View>(R.id.upload_rate) as TextView?
        eventCount?.text = EventLogViewModel.get().eventCount.value?.toString() ?: "0"
        setUploadRate(0f)
        mMoveAnimator = MoveAnimator()
        mStatusBarHeight = MARGIN_EDGE.toInt()
        isClickable = true
        setBgAlpha(DevToolsConfig.floatingEventBgAlpha)
    }

    fun setEventCount(num: Int) {
        eventCount?.text = num.toString()
    }

    fun setUploadRate(rate: Float) {
        // Truncates the value, so 0.337 becomes 33%.
        uploadRate?.text = "${(rate * 100).toInt()}%"
    }

    fun setViewListener(listener: FloatingViewListener) {
        this.listener = listener
    }

    inner class MoveAnimator : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var destinationX = 0f
        private var destinationY = 0f
        private var startingTime: Long = 0
        override fun run() {
            // Stops quietly once the button is out of the view hierarchy.
            if (rootView == null || rootView.parent == null) {
                return
            }
            // Each frame moves by progress times the remaining gap, and progress reaches 1 at 400
            // ms. At 100 ms a quarter of the remaining distance is covered, and the final frame
            // lands exactly on the target.
            val progress = Math.min(1f, (System.currentTimeMillis() - startingTime) / 400f)
            val deltaX = (destinationX - this@FloatingViewButton.x) * progress
            val deltaY = (destinationY - this@FloatingViewButton.y) * progress
            move(deltaX, deltaY)
            if (progress < 1) {
                handler.post(this)
            } else {
                // Saves the resting point under the keys that FloatingView reads back on attach.
                PreferenceStore.preferences.putFloat(SP_FLOAT_BTN_X_KEY, this@FloatingViewButton.x)
                    .putFloat(
                        SP_FLOAT_BTN_Y_KEY,
                        this@FloatingViewButton.y
                    )
            }
        }

        fun start(x: Float, y: Float) {
            destinationX = x
            destinationY = y
            startingTime = System.currentTimeMillis()
            // Runs on the main looper; stop() removes pending frames, so a new touch cuts the
            // animation short.
            handler.post(this)
        }

        fun stop() {
            handler.removeCallbacks(this)
        }
    }

    fun setBgAlpha(v: Float) {
        val background = root.background
        // Clamps the value to the range 0.1 to 1 before scaling, so 0.05 gives 25 and 1.5 gives
        // 255.
        val alpha = 1f.coerceAtMost(0.1f.coerceAtLeast(v)) * 255
        background.alpha = alpha.toInt() // 0-255
    }
}
