/*
 * Each integrator takes a process-wide session id when it is built. initiateScan adds a headless
 * ResultFragment carrying that id and a QR-only scan intent. The fragment starts the scanner once,
 * from onCreate, and its onActivityResult sends the decoded text, or a failure, to the static
 * callback list before removing itself. The callback list is shared by all integrators, so a
 * listener must compare session ids to pick out its own scan, and stays referenced until
 * removeCallback is called.
 */
package com.bytedance.applog.devtools.thirdparty.zxing.integration.android;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the zxing-android-embedded scanner from any activity. A headless fragment receives the
 * scan result, so the host activity needs no onActivityResult; the result goes to every
 * registered callback with the session id of the scan.
 */
public class IntentIntegrator {

    /**
     * Re-exports the scanner library's product-code format set for callers; the scans started here
     * request QR codes only.
     */
    public static final Collection<String> PRODUCT_CODE_TYPES = ScanOptions.PRODUCT_CODE_TYPES;

    /**
     * The fragment matches this request code in onActivityResult so it can ignore results of any
     * other request.
     */
    private static final int REQUEST_CODE = 0x0000c0de;
    /**
     * incrementAndGet is atomic, so concurrent constructions never share an id; the first
     * integrator gets 1.
     */
    private static final AtomicInteger sessionIds = new AtomicInteger();
    /**
     * Copy-on-write, so a callback can add or remove itself while onActivityResult is iterating,
     * without a ConcurrentModificationException.
     */
    private static final List<QrCodeCallback> callbacks = new CopyOnWriteArrayList<>();

    private final Activity activity;
    /**
     * Fixed per integrator, so calling initiateScan twice on one integrator reuses the same id.
     */
    private final int sessionId = sessionIds.incrementAndGet();

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public static void addCallback(QrCodeCallback callback) {
        callbacks.add(callback);
    }

    public static void removeCallback(QrCodeCallback callback) {
        callbacks.remove(callback);
    }

    public int getSessionId() {
        return sessionId;
    }

    /**
     * The scan intent and session id travel in the fragment arguments, so they survive if the
     * fragment is recreated. The tag includes the session id so fragments from different sessions
     * never share a tag, and commitAllowingStateLoss lets the add go through even after the
     * activity has saved its state.
     */
    public void initiateScan() {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt("session_id", sessionId);
        // Beep is off, orientation is left unlocked, and only QR codes are decoded.
        args.putParcelable("scan_intent", new ScanOptions()
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setBeepEnabled(false)
                .setOrientationLocked(false)
                .createScanIntent(activity));
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, "applog_devtools_qr_" + sessionId).commitAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The scanner starts only on first creation, so a fragment restored from saved state
            // does not launch a second scan.
            if (savedInstanceState == null) {
                startActivityForResult((Intent) getArguments().getParcelable("scan_intent"), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results for other request codes are ignored.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Read from the arguments because this static nested fragment holds no reference to
            // its integrator.
            int sessionId = getArguments().getInt("session_id");
            // A null content means the scan was cancelled or returned nothing, and every callback
            // then receives onFailed instead.
            String content = ScanIntentResult.parseActivityResult(resultCode, data).getContents();
            for (QrCodeCallback callback : callbacks) {
                if (content == null) {
                    callback.onFailed(sessionId);
                } else {
                    callback.onQrCode(sessionId, content);
                }
            }
            // The fragment removes itself after delivering, so each scan leaves no fragment
            // behind.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
