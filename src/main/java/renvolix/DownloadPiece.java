package renvolix;

import java.io.Serializable;

/**
 * One byte range of a multi-threaded download, run by a DownloadThread2. The task keeps its pieces
 * in the "threads_msg" column as a JSON array (DownloadManager.createTask reads it back), and the
 * thread hands the piece to the task's handler as "status_change_bean" when it stops.
 */
public final class DownloadPiece implements Serializable {
    public int index;
    // Bytes of this piece written so far, counted from start.
    public long position;
    public long start;
    public long end;
    public int status;
    public int retryCount;
    // The server's Retry-After, in seconds.
    public long retryAfter;
    public int httpCode;
}
