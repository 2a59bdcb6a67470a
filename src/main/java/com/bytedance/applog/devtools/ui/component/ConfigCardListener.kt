/*
 * A single-method contract: implementers return a non-null String from getCopyString.
 */
package com.bytedance.applog.devtools.ui.component

internal interface ConfigCardListener{
    fun getCopyString() :String;
}
