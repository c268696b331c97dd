package renvolix;

public final class KeyWrapper {
    public final CheckedPositions key;

    static {
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(4);
        multiTypeHolder.build();
    }

    public KeyWrapper(CheckedPositions checkedPositions) {
        this.key = checkedPositions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        return this.key.equals(((KeyWrapper) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
