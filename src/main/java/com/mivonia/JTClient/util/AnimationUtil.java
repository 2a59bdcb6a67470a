/*
 * Static helpers that build or run view animations. They cover translations relative to the view
 * itself or its parent, alpha fades that set visibility when they end, a cross-fade that hides one
 * view before revealing another, and ValueAnimator factories that callers start themselves. Other
 * helpers read the status-bar height, convert dp to pixels with the activity's display density,
 * and tie a top bar's background alpha to a ScrollView's vertical scroll. No state is kept between
 * calls; every listener closes over the views passed in.
 */
package com.mivonia.JTClient.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class AnimationUtil {

    /**
     * Builds an unstarted translation whose deltas are fractions of the view's own size;
     * yFromDelta 1.0 to yToDelta 0.0 slides the view in from one full height below its place.
     */
    public static Animation moveAnimation(float xFromDelta, float xToDelta, float yFromDelta, float yToDelta, int duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, xFromDelta, Animation.RELATIVE_TO_SELF,
                xToDelta, Animation.RELATIVE_TO_SELF, yFromDelta, Animation.RELATIVE_TO_SELF, yToDelta);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; when no such identifier
        // exists it returns -1, so callers can receive a negative height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static void initTopBar(final Activity activity, final View topBar, final ScrollView scrollView) {
        // The bar takes the status bar's height and starts fully transparent until the view
        // scrolls.
        topBar.getLayoutParams().height = getStatusBarHeight(activity);
        topBar.getBackground().setAlpha(0);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha rises linearly with scroll: scrollY 0 gives 0, 32 gives 128 and 63 gives
                // 252; past 63 it stays at 255, and a negative overscroll gives 0.
                if (scrollY >= 0 && scrollY <= 63) {
                    topBar.getBackground().setAlpha(scrollY * 4);
                } else if (scrollY > 63) {
                    topBar.getBackground().setAlpha(255);
                } else {
                    topBar.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * Integer conversion using densityDpi over the 160 baseline: 10 dp at 480 dpi gives 10*480/160
     * = 30. Multiplying before dividing keeps precision until the final truncation.
     */
    public static int getPixelsFromDp(int dp, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Same as moveAnimation, but the deltas are fractions of the parent's size.
     */
    public static Animation moveAnimationToParent(float xFromDelta, float xToDelta, float yFromDelta, float yToDelta, int duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, xFromDelta, Animation.RELATIVE_TO_PARENT,
                xToDelta, Animation.RELATIVE_TO_PARENT, yFromDelta, Animation.RELATIVE_TO_PARENT, yToDelta);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    /**
     * Moves the view from one of its own widths to the left (-1.0) back to its resting position
     * (0.0) over 200 ms.
     */
    public static Animation outToRightAnimation() {
        Animation outToRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRight.setDuration(200);
        return outToRight;
    }

    /**
     * Target state for the fade helpers.
     */
    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }

    /**
     * Fades the view in or out over the given duration. For STATE_SHOW the view is made visible
     * before fading in; for STATE_HIDDEN it stays visible until the end listener sets it GONE.
     * With a null state both alphas stay 0 and the end listener changes no visibility.
     */
    public static void showAndHiddenAnimation(final View view, final AnimationState state, long duration) {
        float formAlpha = 0.0f;
        float toAlpha = 0.0f;
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            formAlpha = 0.0f;
            toAlpha = 1.0f;
        } else if (state == AnimationState.STATE_HIDDEN) {
            formAlpha = 1.0f;
            toAlpha = 0.0f;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(formAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // fillAfter holds the final alpha until clearAnimation runs in the end listener.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                if (state == AnimationState.STATE_SHOW) {
                    view.setVisibility(View.VISIBLE);
                } else if (state == AnimationState.STATE_HIDDEN) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * Cross-fade: oldView fades out over 150 ms and is set GONE, and only then does newView fade
     * in over 150 ms. Both fades are fixed at 150 ms whatever duration is passed.
     */
    public static void showAndHiddenAnimation(final View oldView, final View newView, long duration) {
        AlphaAnimation alphaAnimationHidden = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimationHidden.setDuration(150);
        alphaAnimationHidden.setFillAfter(true);
        AlphaAnimation alphaAnimationShow = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimationShow.setDuration(150);
        alphaAnimationShow.setFillAfter(true);
        alphaAnimationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                newView.clearAnimation();
            }
        });
        alphaAnimationHidden.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                oldView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                oldView.clearAnimation();
                oldView.setVisibility(View.GONE);
                // Starting the show animation from the hide animation's end makes the two fades
                // strictly sequential rather than overlapping.
                newView.startAnimation(alphaAnimationShow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        oldView.startAnimation(alphaAnimationHidden);
    }

    /**
     * Variant with a fixed 200 ms duration. For STATE_HIDDEN the view is set GONE at once, before
     * the fade starts. The animation is attached with setAnimation and then started rather than
     * through startAnimation.
     */
    public static void showAndHiddenAnimation(final View view, final AnimationState state) {
        float formAlpha = 0.0f;
        float toAlpha = 0.0f;
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            formAlpha = 0.0f;
            toAlpha = 1.0f;
        } else if (state == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            formAlpha = 1.0f;
            toAlpha = 0.0f;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(formAlpha, toAlpha);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Keeps the view hidden for the given duration, then shows it. The alpha stays 0.0 throughout,
     * so the animation serves only as a timer whose end listener restores VISIBLE.
     */
    public static void upIconAnimation(final View view, long duration) {
        view.setVisibility(View.GONE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 0.0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Each factory returns an unstarted animator, so the caller must call start(); this overload
     * interpolates whole numbers.
     */
    public static ValueAnimator setValueAnimator(int startValue, int endValue, int duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    public static ValueAnimator setValueAnimator(float startValue, float endValue, int duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /**
     * Also registers a lifecycle listener for start, end, cancel and repeat callbacks.
     */
    public static ValueAnimator setValueAnimator(float startValue, float endValue, int duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener, Animator.AnimatorListener animatorListener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.addListener(animatorListener);
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /**
     * Endpoints are given in dp and converted with getPixelsFromDp, so the update values are
     * pixels for this activity's display.
     */
    public static ValueAnimator setValueAnimatorDp(int startValue, int endValue, int duration, ValueAnimator.AnimatorUpdateListener animatorUpdateListener, Activity activity) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getPixelsFromDp(startValue, activity), getPixelsFromDp(endValue, activity));
        valueAnimator.addUpdateListener(animatorUpdateListener);
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }
}
