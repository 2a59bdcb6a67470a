/*
 * Runs one download off the main thread with AsyncTask, writing at the offset held in the shared
 * FileInfo. doInBackground gets the total length from the stack and opens a stream from the saved
 * offset. It writes chunks and persists the offset through DbHolder about once a second, at the
 * end and on I/O failure, so a later download() can resume. Progress and the final status reach
 * the listener on the main thread, and then the task removes itself from DownloadManager.
 */
package com.zenvetix.android.download;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.zenvetix.android.download.db.DbHolder;
import com.zenvetix.android.download.db.FileInfo;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class DownloadTask extends AsyncTask<Void,Long, Integer> {
    /**
     * Status codes returned by doInBackground; onPostExecute turns each into a listener callback.
     */
    public static final int SUCCESS = 0;

    public static final int FAIL = 1;

    public static final int ERROR = -1;

    public static final int CANCEL = -2;

    private FileInfo info;

    private IHttpDownloadStack stack;

    private DbHolder holder;

    private DownloadListener listener;

    public DownloadTask(FileInfo info, IHttpDownloadStack stack, DbHolder holder, DownloadListener listener) {
        this.info = info;
        this.stack = stack;
        this.holder = holder;
        this.listener = listener;
    }

    public FileInfo getFileInfo() {
        return info;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Integer doInBackground(Void... voids) {
        RandomAccessFile raf = null;
        InputStream in = null;
        int result;
        try {
            long fileSize = stack.getContentLength();
            // A length of zero or less, such as -1 when the server sends none, ends the task with
            // ERROR before any file is opened.
            if(fileSize <= 0) {
                return ERROR;
            } else {
                publishProgress(fileSize,info.getDownloadLocation());
            }
            info.setSize(fileSize);
            in = stack.getInputStream();
            // Mode rwd writes each change of file content straight to storage, and the seek below
            // places new bytes after those already saved.
            raf = new RandomAccessFile(info.getFilePath(),"rwd");
            byte[] buffer = new byte[8192];
            int len;
            //skip
            raf.seek(info.getDownloadLocation());
            if(isCancelled()) {
                result = CANCEL;
                return result;
            }
            long currentTime = SystemClock.uptimeMillis();
            while ((len = in.read(buffer)) != -1) {
                raf.write(buffer,0,len);
                //sum
                info.setDownloadLocation(info.getDownloadLocation() + len);
                publishProgress(info.getSize(),info.getDownloadLocation());
                // Saving about once a second limits how much offset a crash loses, while every
                // 8192-byte chunk still reports progress.
                if((SystemClock.uptimeMillis() - currentTime) >= 1000) {
                    currentTime = SystemClock.uptimeMillis();
                    holder.saveFile(info);
                    publishProgress(info.getSize(),info.getDownloadLocation());
                }
            }
            holder.saveFile(info);
            publishProgress(info.getSize(),info.getDownloadLocation());
            result = SUCCESS;
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            result = FAIL;
            // On failure the offset reached is still saved, so the next download() resumes there;
            // failing after 300000 bytes leaves offset 300000.
            holder.saveFile(info);
            publishProgress(info.getSize(),info.getDownloadLocation());
        } finally {
            // Runs on every exit, including the early returns; streams that were never opened are
            // null and skipped.
            close(raf,in);
            stack.disconnect();
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if(listener != null) {
            // values[0] is the total size and values[1] the bytes written, as passed to
            // publishProgress.
            listener.onProgress(values[0],values[1]);
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        int result = integer;
        if(result == SUCCESS) {
            if(listener != null) {
                listener.complete();
            }
        } else if(result == ERROR) {
            if(listener != null) {
                listener.onFail("文件大小异常");
            }
        } else if(result == CANCEL) {
            // 取消时不回调
        } else {
            if(listener != null) {
                listener.onFail("文件下载失败");
            }
        }
        // Dropping the finished task lets the manager start a new download() for the same URL and
        // path.
        DownloadManager.getInstance().removeTask(this);
    }

    private void close(Closeable ...closeable){
        if(closeable == null || closeable.length == 0) {
            return;
        }
        try {
            for (Closeable c : closeable) {
                if(c == null) {
                    continue;
                }
                c.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
