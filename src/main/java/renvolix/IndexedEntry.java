package renvolix;

public final class IndexedEntry {
    public static final IndexedAction DEFAULT = new IndexedAction(17);
    public final EntryItem entry;
    public final int index;

    public IndexedEntry(EntryItem entryItem, int i) {
        entry = entryItem;
        index = i;
    }
}
