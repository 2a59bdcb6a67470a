// Stand-in for the Flutter engine's DartExecutor (io.flutter:flutter_embedding): holds what Dart was started with and the messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

public class DartExecutor {
    private final DartEntrypoint dartEntrypoint;
    private final String initialRoute;
    private final List<String> dartEntrypointArgs;
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public DartExecutor(DartEntrypoint dartEntrypoint, String initialRoute, List<String> dartEntrypointArgs) {
        this.dartEntrypoint = dartEntrypoint;
        this.initialRoute = initialRoute;
        this.dartEntrypointArgs = dartEntrypointArgs;
    }

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }

    /** For tests: the entrypoint the engine was started with. */
    public DartEntrypoint getDartEntrypoint() {
        return dartEntrypoint;
    }

    /** For tests: the route the Dart app was opened at. */
    public String getInitialRoute() {
        return initialRoute;
    }

    /** For tests: the arguments handed to the Dart entrypoint. */
    public List<String> getDartEntrypointArgs() {
        return dartEntrypointArgs;
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
