/*
 * Immutable holder of one int type whose equality, hash code and text form all come from that int
 * alone, so awards with the same type are equal and interchangeable as map keys.
 */
package renvolix;

public final class HalloweenAward {

    public final int type;

    public HalloweenAward(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HalloweenAward)) {
            return false;
        } else {
            HalloweenAward that = (HalloweenAward) other;
            return this.type == that.type;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return CacheKeys2.format(this.type, "HalloweenAward(type=", ")");
    }
}
