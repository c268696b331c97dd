package renvolix;

import java.io.Serializable;

public class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final A peekFirst() {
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
