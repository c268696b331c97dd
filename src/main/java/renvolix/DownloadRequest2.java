/*
 * Plain mutable record of one download: source, local path, priority, byte progress, status,
 * retries, completion and modification time.
 */
package renvolix;

import java.net.URL;

public final class DownloadRequest2 {
    public String name;
    public URL sourceUrl;
    public String localPath;
    public int priority;
    public long totalBytes;
    public long downloadedBytes;
    public int status;
    public int retryCount;
    public boolean completed;
    public long lastModified;
}
