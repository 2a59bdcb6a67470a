package androidx.window.testing.layout

import androidx.window.layout.WindowMetricsCalculator

import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * A [TestRule] that overrides the decorator of [WindowMetricsCalculator] with
 * [StubMetricDecorator] while the test runs and resets it afterwards.
 *
 * @see StubMetricDecorator
 */
class StubWindowMetricsCalculatorRule : TestRule {
    /**
     * The override is applied inside evaluate rather than apply, so it is only in effect while
     * this statement runs.
     */
    override fun apply(base: Statement, description: Description): Statement {
        return object : Statement() {
            override fun evaluate() {
                WindowMetricsCalculator.overrideDecorator(
                    StubMetricDecorator
                )

                // The finally block resets the calculator even when the test throws, so the stub
                // never carries over into later tests.
                try {
                    base.evaluate()
                } finally {
                    WindowMetricsCalculator.reset()
                }
            }
        }
    }
}
