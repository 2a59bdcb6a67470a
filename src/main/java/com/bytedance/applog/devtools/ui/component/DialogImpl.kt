/*
 * Runs a bottom-sheet style dialog for a DialogView: it finds the overlay root and content panel,
 * merges padding, and hooks root-view callbacks so that attaching to a window binds the content
 * and starts the entry animation. show() parks the content below the screen and, once it is laid
 * out, slides it up by its own height while the overlay background fades in. hide() reverses both
 * over 300 ms and sets the overlay GONE when the fade finishes. isShow is shared by the listener,
 * show/hide and the animation callbacks, and decides whether back presses are consumed and whether
 * the overlay may be hidden.
 */
package com.bytedance.applog.devtools.ui.component

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bytedance.applog.devtools.DevToolsLifecycleCallbacks
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.stack.StackManager
import com.bytedance.applog.devtools.ui.stack.UIFramework
import kotlin.math.roundToInt

/**
 * Requires dialog.dialogView to be non-null, because the lateinit views are read right after
 * lookup. index shifts the content's top by index * 30, so index 2 gives 60.
 */
class DialogImpl(val dialog: DialogView, index: Int) {
    /**
     * True from the moment the root view is attached until hide() starts. It gates back-key
     * handling and the final GONE of the overlay.
     */
    var isShow = false
    lateinit var boxRoot: DialogRootView
    lateinit var boxContent: DialogContentView

    init {
        val dialogView = dialog.dialogView
        if (dialogView != null) {
            boxRoot = dialogView.findViewById(R.id.box_root)
            boxContent = dialogView.findViewById(R.id.content)
        }
        // Starts the overlay fully transparent so the fade in show() begins from 0.
        setBackgroundAlpha(boxRoot, 0f)

        // 遮罩显示位置偏移
        boxContent.setTopLess(index * 30)
        boxRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.hide()
            }
        })
        // 内容区 padding 合并
        val paddingLeft = boxContent.paddingLeft
        val paddingTop = boxContent.paddingTop
        val paddingRight = boxContent.paddingRight
        val paddingBottom = boxContent.paddingBottom
        val rect = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        val dialogPadding = dialog.getPadding()
        if (dialogPadding != null) {
            if (dialogPadding.left >= 0) {
                rect.left = dialogPadding.left
            }
            if (dialogPadding.top >= 0) {
                rect.top = dialogPadding.top
            }
            if (dialogPadding.right >= 0) {
                rect.right = dialogPadding.right
            }
            if (dialogPadding.bottom >= 0) {
                rect.bottom = dialogPadding.bottom
            }
        }
        // Adds the navigation bar height to the bottom padding so the content sits above the bar,
        // for example 24 + 48 = 72.
        val bottomNavigationBarHeight = DialogView.getBottomNavigationBarHeight()
        if (bottomNavigationBarHeight > 0) {
            boxContent.setPadding(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom + bottomNavigationBarHeight
            )
        } else {
            boxContent.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        }
        // 事件监听，用于分发 onShow/onDismiss/onBackPressed 生命周期
        boxRoot.setListener(object : OnDialogRootViewListener {
            // Fires when boxRoot is attached. Content is bound before the root is made visible and
            // animated in.
            override fun onShow() {
                isShow = true
                dialog.bindView(boxContent)
                boxRoot.visibility = View.VISIBLE
                show()
            }

            override fun onDismiss() {}
            // Consumes back only while shown. It pops the UIFramework stack when this dialog is
            // the one UIFramework holds and a pop is possible; otherwise it hides the dialog. Once
            // hide() has cleared isShow, it returns false and the event passes on.
            override fun onBackPressed(): Boolean {
                if (isShow) {
                    val hook = DevToolsLifecycleCallbacks.provider
                    if (isUIFrameworkDialog() && StackManager.canPop()) {
                        StackManager.pop()
                    } else {
                        dialog.hide()
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * 判断当前 dialog 是否为 UIFramework 持有的 dialog
     */
    private fun isUIFrameworkDialog() =
        dialog == UIFramework.inst?.dialogView?.get()

    /**
     * mutate() keeps the alpha change from reaching other views that share the drawable's state. A
     * fraction of 0..1 maps to 0..255, so 0.5 becomes 128.
     */
    private fun setBackgroundAlpha(v: View, color: Float) {
        val drawable = v.background.mutate()
        drawable.alpha = (255 * color).roundToInt()
    }

    /**
     * Clears only the bound content; the root and its listener stay.
     */
    fun destroy() {
        boxContent.removeAllViews()
    }

    /**
     * post() waits for layout so boxContent.height is known. y then animates from the screen
     * height to the screen height minus its own height: with a 2000 screen and 800 content, y goes
     * 2000 → 1200. The overlay alpha goes 0 → 1 over the same 300 ms.
     */
    fun show() {
        val height = DevToolsUtils.getScreenHeight(boxContent.context)
        boxContent.y = height.toFloat()
        boxContent.post(object : Runnable {
            override fun run() {
                val selfHeight = boxContent.height
                val delta = height - selfHeight
                val animator = ObjectAnimator.ofFloat(
                    boxContent,
                    "y",
                    height.toFloat(),
                    delta.toFloat()
                )
                animator.duration = 300
                // Starting this animator cancels any running ObjectAnimator on the same target and
                // property, such as a hide slide still in progress.
                animator.setAutoCancel(true)
                animator.interpolator = DecelerateInterpolator(2f)
                animator.start()
                val colorAnimator = ValueAnimator.ofFloat(0f, 1f)
                colorAnimator.duration = 300
                colorAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val value = animator.animatedValue as Float
                        setBackgroundAlpha(boxRoot, value)
                    }
                })
                colorAnimator.start()
            }
        })
    }

    /**
     * Sets the shared dismissing flag and clears isShow before animating, so the back handling and
     * callbacks see the dialog as hidden. Content slides from its current y down to the root's
     * height while the overlay fades 1 → 0. dialog.onHide() runs as soon as the animations start,
     * not when they end.
     */
    fun hide(afterHideCallback: (() -> Unit)? = null) {
        DialogView.dialogDismissing.set(true)
        isShow = false
        val animator = ObjectAnimator.ofFloat(
            boxContent,
            "y",
            *floatArrayOf(boxContent.y, boxRoot.height.toFloat())
        )
        animator.duration = 300
        animator.start()
        val valueAnimator = ValueAnimator.ofFloat(*floatArrayOf(1f, 0f))
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                val color = animator.animatedValue as Float
                setBackgroundAlpha(boxRoot, color)
                // Hides the overlay as soon as the fade reaches 0, unless the dialog was shown
                // again in the meantime.
                if (color == 0f && !isShow) {
                    boxRoot.visibility = View.GONE
                }
            }
        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            // On a normal end the callback runs only if the dialog was not reshown; on cancel it
            // runs regardless of isShow.
            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    boxRoot.visibility = View.GONE
                    afterHideCallback?.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                afterHideCallback?.invoke()
            }
        })
        valueAnimator.start()
        dialog.onHide()
    }

    /**
     * Shifts the content by height pixels, with positive values moving it down; y 1200 with -300
     * gives 900.
     */
    fun scrollY(height: Int) {
        boxContent.y = boxContent.y + height
    }

    fun focus() {
        // Focus on the root lets its dispatchKeyEvent receive the back key.
        boxRoot.requestFocus()
    }

    fun unfocus() {
        boxRoot.clearFocus()
    }

    fun setBackgroundResource(resid: Int) {
        boxContent.setBackgroundResource(resid)
    }
}
