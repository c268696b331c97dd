package renvolix;

/**
 * Abstracts the concept of a string value lookup.
 */
public interface StringLookup {
    /**
     * Looks up a string value by its name.
     *
     * @param name name of the value
     * @param defaultValue value to return if name was not found, may be <code>null</code>
     * @return the string value, or <code>defaultValue</code>
     */
    String lookup(String name, String defaultValue);
}
