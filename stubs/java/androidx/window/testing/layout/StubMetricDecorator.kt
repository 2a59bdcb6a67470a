// Stand-in for androidx.window:window-testing's StubMetricDecorator (window-testing 1.5.1 can't link with window 1.0.0).
package androidx.window.testing.layout

import android.app.Activity
import android.graphics.Rect
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.WindowMetricsCalculatorDecorator

/**
 * Replaces the calculator with one that reports the display size of the activity's resources as
 * both the current and the maximum window bounds.
 */
object StubMetricDecorator : WindowMetricsCalculatorDecorator {
    override fun decorate(calculator: WindowMetricsCalculator): WindowMetricsCalculator =
        StubWindowMetricsCalculator
}

internal object StubWindowMetricsCalculator : WindowMetricsCalculator {
    override fun computeCurrentWindowMetrics(activity: Activity): WindowMetrics {
        val displayMetrics = activity.resources.displayMetrics
        return WindowMetrics(Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels))
    }

    override fun computeMaximumWindowMetrics(activity: Activity): WindowMetrics =
        computeCurrentWindowMetrics(activity)
}
