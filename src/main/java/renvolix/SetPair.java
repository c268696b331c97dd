/*
 * Immutable pair of a set and an optional GlCoordinates, compared by value. EMPTY holds a set made
 * from an empty list and no coordinates.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Set;

public final class SetPair {
    public static final SetPair EMPTY;
    public final Set items;
    public final GlCoordinates extra;

    static {
        final ArrayList list = new ArrayList();
        EMPTY = new SetPair(ListUtils.toSet(list), null);
    }

    public SetPair(Set set, GlCoordinates gl_coordinates) {
        this.items = set;
        this.extra = gl_coordinates;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof SetPair;
        if (z) {
            SetPair setPair = (SetPair) obj;
            // Sets compare by contents, and the coordinates compare through Intrinsics.areEqual,
            // which accepts null.
            if (setPair.items.equals(this.items) && kotlin.jvm.internal.Intrinsics.areEqual(setPair.extra, this.extra)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For an empty set and a null extra, the hash is (0 + 1517) * 41 = 62197.
        int i = (this.items.hashCode() + 1517) * 41;
        GlCoordinates extra = this.extra;
        return i + (extra != null ? extra.hashCode() : 0);
    }
}
