/*
 * Describes a download task by name, URL, length, resumability and last-modified time. A task
 * starts not completed, and completed is its only mutable field. The short constructor marks the
 * task not resumable with lastModified 0.
 */
package renvolix;

public final class TaskInfo {
    public final String name;
    public final String url;
    public final long length;
    public boolean completed;
    public final boolean resumable;
    public final long lastModified;

    public TaskInfo(String name, String url, long length, boolean resumable, long lastModified) {
        this.name = name;
        this.url = url;
        this.length = length;
        this.completed = false;
        this.resumable = resumable;
        this.lastModified = lastModified;
    }

    public TaskInfo(String name, String url, long length) {
        this(name, url, length, false, 0L);
    }
}
