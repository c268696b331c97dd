/*
 * Immutable record tying an index and a name to a ConfigValues target; it has no behavior of its
 * own.
 */
package renvolix;

public final class RouteEntry {
    public final int index;
    public final ConfigValues target;
    public final String name;

    public RouteEntry(int index, ConfigValues target, String name) {
        this.index = index;
        this.target = target;
        this.name = name;
    }
}
