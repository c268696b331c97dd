/*
 * Four singleton instances with no state of their own serve as distinct importance markers.
 */
package renvolix;

public final class ImportanceLevel extends SentinelBase {
    public static final ImportanceLevel HIGH = new ImportanceLevel();
    public static final ImportanceLevel MEDIUM = new ImportanceLevel();
    public static final ImportanceLevel LOW = new ImportanceLevel();
    public static final ImportanceLevel NONE = new ImportanceLevel();
}
