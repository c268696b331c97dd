package renvolix;

public final class BitmaskFilter {

    public final CheckedPositions bits;

    public BitmaskFilter(CheckedPositions checkedPositions) {
        this.bits = checkedPositions;
    }

    public final boolean anySet(int... positions) {
        for (int position : positions) {
            if (this.bits.checkedItems.get(position)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmaskFilter)) {
            return false;
        }
        return this.bits.equals(((BitmaskFilter)obj).bits);
    }

    @Override
    public final int hashCode() {
        return this.bits.hashCode();
    }
}
