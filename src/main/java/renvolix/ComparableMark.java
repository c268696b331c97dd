package renvolix;

/**
 * A time mark that tells the time elapsed since it and compares with marks of the same time
 * source.
 */
public interface ComparableMark extends Comparable {
    long elapsedNow();
}
