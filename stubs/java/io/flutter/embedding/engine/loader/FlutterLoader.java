// Stand-in for the Flutter engine's FlutterLoader (io.flutter:flutter_embedding), only the members the app calls.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    /** The assets folder the Dart bundle would be read from. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
