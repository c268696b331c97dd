/*
 * Immutable eight-field key that compares by value, so it can serve as a map or set key.
 */
package renvolix;

import java.util.Arrays;

public final class CompositeKey {
    public final Object primary;
    public final int rank;
    public final Object secondary;
    public final int order;
    public final long startTime;
    public final long endTime;
    public final int width;
    public final int height;

    public CompositeKey(Object obj, int i, Object obj2, int i2, long j, long j2, int i3, int i4) {
        this.primary = obj;
        this.rank = i;
        this.secondary = obj2;
        this.order = i2;
        this.startTime = j;
        this.endTime = j2;
        this.width = i3;
        this.height = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompositeKey comVar = (CompositeKey) obj;
        // The primitive fields are compared first, then the two objects through
        // CommonUtils2.equalsSafe.
        return this.rank == comVar.rank && this.order == comVar.order && this.startTime == comVar.startTime && this.endTime == comVar.endTime && this.width == comVar.width && this.height == comVar.height && CommonUtils2.equalsSafe(this.primary, comVar.primary) && CommonUtils2.equalsSafe(this.secondary, comVar.secondary);
    }

    @Override
    public final int hashCode() {
        // rank appears twice in the hash. The hash still uses only fields that equals compares, so
        // equal keys always get equal hashes.
        return Arrays.hashCode(new Object[]{this.primary, Integer.valueOf(this.rank), this.secondary, Integer.valueOf(this.order), Integer.valueOf(this.rank), Long.valueOf(this.startTime), Long.valueOf(this.endTime), Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }
}
