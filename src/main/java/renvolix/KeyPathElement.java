/*
 * Joins PathResolvable and ContentItem into one type without members of its own.
 */
package renvolix;

public interface KeyPathElement extends PathResolvable, ContentItem {
}
