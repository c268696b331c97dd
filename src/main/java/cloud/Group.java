package cloud;

/**
 * A named group of config ids; {@link IdListEntry} keeps its name under the default key.
 */
public final class Group {
    private final String name;

    public Group(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
