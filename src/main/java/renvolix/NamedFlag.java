/*
 * Immutable pair of a name and a boolean that compares by both fields. A null name is rejected at
 * construction, and the hash of a name with hash h and value true is 31h + 1.
 */
package renvolix;

public final class NamedFlag {
    public final String name;
    public final boolean value;

    public NamedFlag(String name, boolean value) {
        // getClass throws NullPointerException for a null name.
        name.getClass();
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedFlag)) {
            return false;
        }
        NamedFlag other = (NamedFlag) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && this.value == other.value;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GateKeeper(name=");
        sb.append(this.name);
        sb.append(", value=");
        // Printed as "GateKeeper(name=..., value=...)" through TextHelper.appendBoolChar.
        return TextHelper.appendBoolChar(sb, this.value, ')');
    }
}
