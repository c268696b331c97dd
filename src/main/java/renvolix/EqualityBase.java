package renvolix;

public class EqualityBase extends BaseEntry {
    @Override
    public final boolean equals(Object other) {
        // Only another EqualityBase can be equal; BaseEntry decides the rest.
        if (!(other instanceof EqualityBase)) return false;
        return super.equals(other);
    }
}
