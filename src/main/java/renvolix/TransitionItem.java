/*
 * Value type for a transition with a name and a display-name id. It is compared, hashed and
 * printed by both fields, and the printed form also shows a display icon fixed at -1.
 */
package renvolix;

public final class TransitionItem {

    public final String name;
    public final int displayName;

    public TransitionItem(String name, int displayName, int defaultsMask) {
        // Bit 2 of the mask means displayName was left at its default of -1.
        int resolvedDisplayName = (defaultsMask & 2) != 0 ? -1 : displayName;
        this.name = name;
        this.displayName = resolvedDisplayName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof TransitionItem) {
            TransitionItem other = (TransitionItem) object;
            if (this.name.equals(other.name) && this.displayName == other.displayName) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int combined = (hashCode + Integer.hashCode(this.displayName)) * 31;
        // Folds in -1 for the fixed icon: name hash h and displayName d give (h × 31 + d) × 31 −
        // 1.
        return Integer.hashCode(-1) + combined;
    }

    @Override
    public String toString() {
        return CommonUtils.concatWithInt(this.displayName, "TransitionItem(name=", this.name, ", displayName=", ", displayIcon=-1)");
    }
}
