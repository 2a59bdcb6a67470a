/*
 * Experiment list filter: every experiment, or only those with a hit result.
 */
package com.bytedance.applog.devtools

enum class ExperimentScope(val label: String) {
    ALL("全部实验"),
    HIT("已命中实验");

    companion object ExperimentScopeCompanion

}
