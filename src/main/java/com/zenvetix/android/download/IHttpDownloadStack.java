/*
 * The source DownloadTask reads from: total length, body stream, then disconnect to release it.
 */
package com.zenvetix.android.download;

import java.io.IOException;
import java.io.InputStream;

public interface IHttpDownloadStack {

    long getContentLength() throws IOException;

    InputStream getInputStream() throws IOException;

    void disconnect();
}
