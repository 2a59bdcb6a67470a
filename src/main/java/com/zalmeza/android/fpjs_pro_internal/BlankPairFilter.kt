/*
 * Returns the second pair's value as an Int when the first two pairs both have blank strings,
 * otherwise null. The list needs at least two entries, and the second value must be a Number.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BlankPairFilter : Function1<List<Pair<String, Any?>>, Int?> {
    override fun invoke(list: List<Pair<String, Any?>>): Int? {
        val tag = list[0].first
        val log = list[1].first
        val max = (list[1].second as Number).toInt()
        return when {
            tag.isBlank() && log.isBlank() -> max
            else -> null
        }
    }
}
