package renvolix;

/**
 * The activation answer of TaskRunnable7's register request, as StoryDataLoader's kind 0 reads it
 * from the nested table: its strings (fields 4, 8, 14 and 20, in TaskRunnable7's reading order),
 * the long of field 10 and the short of field 12.
 */
public final class ContentRecord {
    public String token;
    public String channel;
    public long serverTime;
    public short flags;
    public String cl;
    public String referrerCl;
}
