package renvolix;

/**
 * One object standing for several providers; kind picks the role.
 */
public final class TypedProvider {
    public final int kind;

    public TypedProvider(int kind) {
        this.kind = kind;
    }
}
