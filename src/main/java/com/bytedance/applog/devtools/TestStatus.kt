/*
 * Experiment states keyed by the numeric status code in fetched lists; lookups match the code, not
 * the declaration order.
 */
package com.bytedance.applog.devtools

enum class TestStatus(val code: Int) {
    /** 运行中 */
    RUNNING(1),

    /**
     * 调试中
     */
    DEBUG(3),

    /**
     * 待上线
     */
    TO_SCHEDULE(2),

    /** 已结束 */
    END(0);

    companion object {
    }
}
