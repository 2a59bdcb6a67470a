/*
 * Starts and tracks resumable file downloads from one shared instance, one task per URL and path
 * pair. download() keys each request by an MD5 hex digest of URL plus path and returns the running
 * task for a repeated key. Otherwise it reconciles the saved FileInfo with the file on disk, then
 * starts a DownloadTask and keeps it in the map. Tasks leave the map through removeTask when they
 * finish, or through cancel and clear.
 */
package com.zenvetix.android.download;

import android.content.Context;
import android.text.TextUtils;

import com.zenvetix.android.download.db.DbHolder;
import com.zenvetix.android.download.db.FileInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    private final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>(5);

    private static volatile DownloadManager manager;

    private DownloadManager(){}

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static DownloadManager getInstance(){
        if(manager == null) {
            synchronized (DownloadManager.class){
                if(manager == null) {
                    manager = new DownloadManager();
                }
            }
        }
        return manager;
    }

    public synchronized DownloadTask download(Context context,String downloadUrl, String filePath, DownloadListener listener){
        if(TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(filePath)) {
            return null;
        }

        // The same URL with a different path gives a different id, so both download separately.
        String id = DownloadManager.digest(downloadUrl + filePath);

        DownloadTask task = tasks.get(id);
        if(task != null) {
            if(listener != null) {
                listener.repeat();
            }
            return task;
        }

        DbHolder holder = new DbHolder(context);
        FileInfo fileInfo = holder.getFileInfo(id);
        if(fileInfo == null) {
            fileInfo = new FileInfo(id, downloadUrl, filePath);
        }

        File file = new File(filePath);
        // A saved offset of zero means starting over, so any leftover file is deleted rather than
        // appended to.
        if(fileInfo.getDownloadLocation() == 0) {
            if(file.exists()) {
                file.delete();
            }
        } else {
            // A saved offset without its file can't resume; the offset is reset and the stored
            // record dropped, so the task starts from byte zero.
            if(!file.exists()){
                fileInfo.setDownloadLocation(0);
                holder.deleteFileInfo(fileInfo.getId());
            } else {
                // An offset equal to the size means the file is already finished: full progress
                // and completion are reported synchronously, and null is returned with no task
                // started.
                if(fileInfo.getDownloadLocation() == fileInfo.getSize()){
                    if(listener != null) {
                        listener.onProgress(fileInfo.getSize(),
                                fileInfo.getSize());
                        listener.complete();
                    }
                    return null;
                }
            }
        }

        task = new DownloadTask(fileInfo,
                new HttpConnectionStack(fileInfo),
                holder,
                listener);
        task.execute();

        tasks.put(id,task);
        return task;
    }

    public void cancel(String downloadUrl, String filePath){
        String id = digest(downloadUrl + filePath);
        DownloadTask task = tasks.get(id);
        if(task != null) {
            // Removed here directly because a cancelled AsyncTask gets onCancelled instead of
            // onPostExecute, so it never calls removeTask itself.
            task.cancel(true);
            tasks.remove(id);
        }
    }

    public void removeTask(DownloadTask downloadTask) {
        if(downloadTask != null) {
            tasks.remove(downloadTask.getFileInfo().getId());
        }
    }

    public void clear(){
        for(Map.Entry<String,DownloadTask> entry : tasks.entrySet()){
            entry.getValue().cancel(true);
        }
        tasks.clear();
    }

    public static String digest(String url) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0 to 255 and short values are padded, so byte 10 becomes 0a and
                // every byte adds exactly two hex digits.
                String val = Integer.toHexString(b & 0xFF);
                if(val.length() < 2) {
                    builder.append(0);
                }
                builder.append(val);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
