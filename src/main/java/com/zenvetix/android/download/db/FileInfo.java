package com.zenvetix.android.download.db;

/**
 * One download record: the task id (digest of URL plus path), the URL, the target file, the bytes
 * written so far and the total size.
 */
public class FileInfo {
    /**
     * id is the primary key in DbHolder and has no setter, so it stays fixed for the record.
     */
    private String id;
    private String downloadUrl;
    private String filePath;
    /**
     * The count of bytes written so far. Together with size it gives the progress, so 512 of 2048
     * is 25%.
     */
    private long downloadLocation;
    private long size;

    public FileInfo(String id, String downloadUrl, String filePath) {
        this.id = id;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
