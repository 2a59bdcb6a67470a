// Stand-in for the Flutter engine's BinaryMessenger (io.flutter:flutter_embedding): keeps the method handlers per channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private boolean destroyed;

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else if (!destroyed) {
            handlers.put(channel, handler);
        }
    }

    /** Called by FlutterEngine.destroy(). */
    public void destroy() {
        destroyed = true;
        handlers.clear();
    }

    /**
     * Hands a call to the handler registered for the channel, as the Dart side would (for tests).
     * With no handler the result gets notImplemented(), as a Dart caller would see it.
     */
    public void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        if (destroyed) {
            throw new IllegalStateException("The Flutter engine was destroyed");
        }
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }
}
