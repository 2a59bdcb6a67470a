// Stand-in for the Flutter engine's MethodCall (io.flutter:flutter_embedding), only the members the app reads.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
