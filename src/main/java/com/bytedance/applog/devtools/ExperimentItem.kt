/*
 * One experiment's list entry. Its identity is fixed at construction; alias, hit data, times and
 * variants are filled in later, and status starts as RUNNING.
 */
package com.bytedance.applog.devtools

class ExperimentItem(
    val appId: String,
    val index: Int,
    val experimentName: String,
    type: Origin
) {
    var alias: String? = null
    var hitResult: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var status: TestStatus = TestStatus.RUNNING
    var variants: MutableList<AbTestVersion> = mutableListOf()
    var createTime: Long? = null
    var hit = false
}
