package renvolix;

/**
 * The record StoryDataLoader's kind 0 reads from the activation answer's nested table: its strings
 * (fields 4, 8, 14 and 20), the long of field 10 and the short of field 12.
 */
public final class ContentRecord {
    public String title;
    public String subtitle;
    public long timestamp;
    public short flags;
    public String description;
    public String extra;
}
