// Stand-in for the Flutter engine's FlutterEngineGroup (io.flutter:flutter_embedding), only the members the app calls.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {

    public FlutterEngineGroup(Context context) {
    }

    /** Makes an engine whose executor keeps the entrypoint, route and arguments it was "run" with. */
    public FlutterEngine createAndRunEngine(Options options) {
        // A null entrypoint stays null here; Flutter runs DartEntrypoint.createDefault() instead.
        return new FlutterEngine(new DartExecutor(options.dartEntrypoint, options.initialRoute,
                options.dartEntrypointArgs));
    }

    public static class Options {
        private DartExecutor.DartEntrypoint dartEntrypoint;
        private String initialRoute;
        private List<String> dartEntrypointArgs = new ArrayList<>();

        public Options(Context context) {
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            this.dartEntrypointArgs = dartEntrypointArgs;
            return this;
        }
    }
}
