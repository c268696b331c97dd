/*
 * Container kinds; only VECTOR and PACKED_VECTOR are flagged as repeated.
 */
package renvolix;

public enum ContainerKind {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    public final boolean isRepeated;

    ContainerKind(boolean isRepeated) {
        this.isRepeated = isRepeated;
    }
}
