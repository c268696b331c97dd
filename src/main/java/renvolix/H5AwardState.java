/*
 * Holds an award type plus a mutable state that starts at 1; equality, hash code and text form all
 * use both fields.
 */
package renvolix;

public final class H5AwardState {
    public final int awardType;
    /**
     * Part of equals and hashCode, so changing it while the object sits in a hash-based set or as
     * a map key changes its hash.
     */
    public int state;

    public H5AwardState(int i) {
        this.awardType = i;
        this.state = 1;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof H5AwardState)) {
            return false;
        }
        H5AwardState h5AwardState = (H5AwardState) obj;
        return this.awardType == h5AwardState.awardType && this.state == h5AwardState.state;
    }

    public final int hashCode() {
        return Integer.hashCode(this.state) + (Integer.hashCode(this.awardType) * 31);
    }

    public final String toString() {
        int i = this.state;
        return LogUtils.concat(this.awardType, "H5Award(awardType=", i, ", state=", ")");
    }
}
