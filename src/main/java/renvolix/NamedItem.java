/*
 * Abstract base whose toString returns its name. The constructor throws NullPointerException for a
 * null name and starts timestamp at -1, and subclasses supply compute().
 */
package renvolix;

public abstract class NamedItem {
    public final boolean enabled;
    public final String name;
    public long timestamp;
    public okhttp3.internal.concurrent.TaskQueue taskQueue;

    public abstract long compute();

    public NamedItem(String name, boolean enabled) {
        this.name=name;
        name.getClass();
        this.enabled=enabled;
        this.timestamp=-1;
    }
    @Override
    public final String toString() {
        return this.name;
    }
}
