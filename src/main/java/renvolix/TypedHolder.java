package renvolix;

/**
 * One object standing for several holders; kind picks the role. Kind 23 is a named marker
 * (kotlinx.coroutines' internal Symbol): it only prints its name.
 */
public final class TypedHolder {
    public final int kind;
    public Object value;

    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public TypedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        if (kind == 23) {
            return "<" + value + ">";
        }
        return super.toString();
    }
}
