/*
 * Callback contract through which EngineBindings hands forwarded channel calls to a host.
 */
package com.mivonia.JTClient.multipleflutters

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

interface EngineBindingsDelegate {
    fun action(action: String, call: MethodCall, result: MethodChannel.Result)
}
