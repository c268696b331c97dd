package renvolix;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

public final class ElementList2 {
    public int cachedHash;
    public final TrackSelection[] elements;
    public final int size;

    public ElementList2(TrackSelection... elementItems) {
        this.elements = elementItems;
        this.size = elementItems.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ElementList2.class != obj.getClass()) {
            return false;
        }
        return Arrays.equals(this.elements, ((ElementList2) obj).elements);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = Arrays.hashCode(this.elements) + 527;
        }
        return this.cachedHash;
    }
}
