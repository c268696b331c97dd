/*
 * Immutable holder for one String, fixed at construction.
 */
package renvolix;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }
}
