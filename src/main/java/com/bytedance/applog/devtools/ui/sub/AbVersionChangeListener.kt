/*
 * Callback contract: implementers receive an Int vid through onChange.
 */
package com.bytedance.applog.devtools.ui.sub

interface AbVersionChangeListener {
    fun onChange(vid: Int)
}
