package renvolix;

/**
 * One ad network adapter as the mediation registry knows it: the adapter's class name, built by
 * reflection when that network is asked for, and its type string such as "MAX_BANNER".
 */
public final class AdapterEntry {
    public final String className;
    public final String type;

    public AdapterEntry(String className, String type) {
        this.className = className;
        this.type = type;
    }
}
