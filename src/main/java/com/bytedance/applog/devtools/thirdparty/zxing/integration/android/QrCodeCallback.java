package com.bytedance.applog.devtools.thirdparty.zxing.integration.android;

/**
 * Result of one scan started by {@link IntentIntegrator#initiateScan()}.
 */
public interface QrCodeCallback {
    /**
     * Also receives results of sessions a listener did not start, so compare the session id.
     */
    void onFailed(int sessionId);

    void onQrCode(int sessionId, String content);
}
