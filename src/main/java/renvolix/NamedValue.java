/*
 * Mutable holder for one text string, null until assigned.
 */
package renvolix;

public final class NamedValue {
    public String text;
}
