package cloud;

/**
 * One imported config line, a name and its value; {@link CacheEntry} stores it under its key.
 */
public final class ImportLine {
    private final String name;
    private final Object value;

    public ImportLine(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final Object getValue() {
        return this.value;
    }
}
