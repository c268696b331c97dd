package renvolix;

import java.io.Serializable;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object peekFirst() {
        return this.first;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 otherPair = (Pair2) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.first, otherPair.first) && kotlin.jvm.internal.Intrinsics.areEqual(this.second, otherPair.second);
    }

    @Override
    public final int hashCode() {
        int result = (this.first == null ? 0 : this.first.hashCode()) * 31;
        return result + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
