/*
 * Fetches a file over HttpURLConnection for DownloadTask. A throwaway connection reads the total
 * length, and a second one requests the body from the saved offset with a Range header and is kept
 * for disconnect().
 */
package com.zenvetix.android.download;

import com.zenvetix.android.download.db.FileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionStack implements IHttpDownloadStack {

    private HttpURLConnection http;

    private FileInfo info;

    public HttpConnectionStack(FileInfo info) {
        this.info = info;
    }

    public long getContentLength() throws IOException {
        // No Range header is sent here, so the reported length is that of the whole file, which
        // DownloadTask stores as the size.
        HttpURLConnection http = (HttpURLConnection) new URL(info.getDownloadUrl()).openConnection();
        long fileSize = http.getContentLength();
        http.disconnect();
        return fileSize;
    }

    public InputStream getInputStream() throws IOException {
        http = (HttpURLConnection) new URL(info.getDownloadUrl()).openConnection();
        //设置超时
        http.setConnectTimeout(10 * 1000);
        //保持连接
        http.setRequestProperty("Connection", "Keep-Alive");
        http.setReadTimeout(10000);
        http.setRequestProperty("Range","bytes=" + info.getDownloadLocation() + "-");
        http.connect();
        InputStream in = http.getInputStream();
        long toSkip = info.getDownloadLocation();
        // A 200 instead of 206 means the full body came back; with 5000 bytes saved, 5000 are
        // discarded first.
        if (toSkip > 0 && http.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // The server ignored the Range and sent the whole body; drop the bytes already saved.
            while (toSkip > 0) {
                long skipped = in.skip(toSkip);
                if (skipped <= 0) {
                    // skip may return 0 before the end, so one byte is read to either advance or
                    // detect the end of the stream.
                    if (in.read() == -1) {
                        throw new IOException("Stream ended before the saved location");
                    }
                    skipped = 1;
                }
                toSkip -= skipped;
            }
        }
        return in;
    }

    public void disconnect() {
        if(http != null) {
            http.disconnect();
        }
    }
}
