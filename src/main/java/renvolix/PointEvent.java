/*
 * Mutable 2D point whose equality uses Float.compare, so NaN equals NaN and 0.0f differs from
 * -0.0f, unlike ==.
 */
package renvolix;

public final class PointEvent {
    public float x;
    public float y;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointEvent)) {
            return false;
        }
        PointEvent other = (PointEvent) obj;
        if (Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(x) + hash(y); Float.hashCode follows the same bit-level view as
        // Float.compare, so equal points hash alike.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WrapperEvent(x=" + this.x + ", y=" + this.y + ')';
    }
}
