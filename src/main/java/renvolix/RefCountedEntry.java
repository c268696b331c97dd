package renvolix;

/**
 * A pending preference value in PrefsProvider's overlay, with the number of edits that still have
 * to write it through.
 */
public final class RefCountedEntry {
    public int count;
    public final Object value;

    public RefCountedEntry(int count, Object value) {
        this.count = count;
        this.value = value;
    }
}
