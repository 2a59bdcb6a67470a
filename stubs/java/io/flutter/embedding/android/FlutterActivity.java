// Stand-in for the Flutter engine's FlutterActivity (io.flutter:flutter_embedding): shows a plain view, takes the engine from provideFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        setContentView(new View(this));
    }

    /** Subclasses return the engine to show; null means none. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** For tests: the engine taken from provideFlutterEngine in onCreate. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
