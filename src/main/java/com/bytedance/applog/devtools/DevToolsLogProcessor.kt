package com.bytedance.applog.devtools

/**
 * The log processor the provider registers with the SDK.
 */
typealias DevToolsLogProcessor = LogForwarder
