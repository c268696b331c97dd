/*
 * Value wrapper for a non-null name, where equality, hash and text form depend only on that name.
 */
package renvolix;

public final class EncodingName {
    public final String name;

    public EncodingName(String encodingName) {
        if (encodingName != null) {
            this.name = encodingName;
            return;
        }
        // A null name throws here before the field is set, so the throw null below is never
        // reached and only marks the path as ending.
        kotlin.jvm.internal.Intrinsics.throwNpe("name is null");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        return this.name.equals(((EncodingName) obj).name);
    }

    @Override
    public final int hashCode() {
        // Only the name feeds the hash, so equal names always give equal hashes, as equals
        // requires.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
