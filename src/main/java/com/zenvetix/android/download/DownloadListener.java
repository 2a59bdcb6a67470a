/*
 * Callbacks for one download: duplicate request, byte progress, completion, failure.
 */
package com.zenvetix.android.download;

public interface DownloadListener {
    void repeat();

    void complete();

    void onProgress(long size, long current);

    void onFail(String message);
}
