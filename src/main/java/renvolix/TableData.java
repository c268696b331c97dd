package renvolix;

import java.util.HashMap;

/**
 * Result of StoryDataLoader's kind-1 parse: a string map, a title, a subtitle and a total.
 */
public final class TableData {
    public HashMap entries;
    public String title;
    public String subtitle;
    public int total;
}
