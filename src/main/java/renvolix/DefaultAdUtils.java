/*
 * A final AdUtils subclass that adds no members and takes all its behavior from AdUtils.
 */
package renvolix;

public final class DefaultAdUtils extends AdUtils {
}
