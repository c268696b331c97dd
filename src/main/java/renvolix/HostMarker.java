package renvolix;

/**
 * One dependency that a component declares: the key of the type it needs, how it is handed in
 * (type 0 directly, 1 as a provider, 2 deferred) and how many it takes (mode 0 optional, 1
 * required, 2 a set), as ComponentSupplier sorts them.
 */
public final class HostMarker {
    public final ComponentKey key;
    public final int type;
    public final int mode;

    public HostMarker(ComponentKey key, int type, int mode) {
        this.key = key;
        this.type = type;
        this.mode = mode;
    }

    /** A required dependency on cls, handed in directly. */
    public static HostMarker forClass(Class cls) {
        return new HostMarker(ComponentKey.of(cls), 0, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HostMarker)) {
            return false;
        }
        HostMarker other = (HostMarker) obj;
        return key.equals(other.key) && type == other.type && mode == other.mode;
    }

    @Override
    public int hashCode() {
        return (key.hashCode() * 31 + type) * 31 + mode;
    }

    @Override
    public String toString() {
        return "Dependency{anInterface=" + key + ", injection=" + type + ", type=" + mode + "}";
    }
}
