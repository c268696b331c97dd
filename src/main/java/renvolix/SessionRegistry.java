/*
 * Process-wide map from download file name to connection entry. release removes the entry for a
 * task and marks it released, holding the class lock while it does so.
 */
package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SessionRegistry {
    public static final ConcurrentHashMap sessions = new ConcurrentHashMap<>();

    public static synchronized void release(DownloadTask2 task) {
        // If no entry is registered under the name, nothing is marked.
        ConnectionEntry entry = (ConnectionEntry) sessions.remove(task.getFileName());
        if (entry != null)
            entry.released = true;

        task.getSourceLength();
        task.getFileName();
    }
}
