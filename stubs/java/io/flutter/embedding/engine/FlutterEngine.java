// Stand-in for the Flutter engine's FlutterEngine (io.flutter:flutter_embedding): no Dart VM, only the executor and its messenger.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor;

    FlutterEngine(DartExecutor dartExecutor) {
        this.dartExecutor = dartExecutor;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Stops the (pretend) Dart side: registered handlers are dropped and later Dart calls fail. */
    public void destroy() {
        dartExecutor.getBinaryMessenger().destroy();
    }
}
