package cloud;

/**
 * A cache entry not yet stored: the values CacheEntry2 takes over when it is built from a draft.
 */
public final class EntryDraft {
    private final String name;
    private final int kind;
    private final String path;
    private final String alias;
    private final int size;
    private final String header;
    private final String footer;
    private final long time;

    public EntryDraft(String name, int kind, String path, String alias, int size, String header, String footer, long time) {
        this.name = name;
        this.kind = kind;
        this.path = path;
        this.alias = alias;
        this.size = size;
        this.header = header;
        this.footer = footer;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public String getPath() {
        return path;
    }

    public String getAlias() {
        return alias;
    }

    public int getSize() {
        return size;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public long getTime() {
        return time;
    }
}
