package renvolix;

import java.net.URL;

/**
 * What one run of a DownloadThread2 knows about the file it fetches: the address (after
 * redirects), the local file and the progress of the current request.
 */
public final class RemoteFileInfo {
    // Requests made for this file, redirects included.
    public int priority;
    public URL sourceUrl;
    // The local file written to.
    public String name;
    // The task's normalized content type.
    public String localPath;
    // Bytes of the piece written so far.
    public long totalBytes;
    // totalBytes when progress was last posted, and the elapsed-realtime of that post.
    public long downloadedBytes;
    public long lastModified;
    // The server's Retry-After, in seconds.
    public int status;
    // Whether any data arrived.
    public boolean completed;
    // The type of the network the run started on.
    public int retryCount;
}
