/*
 * Immutable value pair of a string id and an int displayName, with equality, hashing and toString
 * built from both fields.
 */
package renvolix;

public final class AnimationAsset {
    public final String id;
    public final int displayName;

    public AnimationAsset(String id, int displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AnimationAsset)) {
            return false;
        } else {
            AnimationAsset asset = (AnimationAsset)other;
            // Two assets are equal only when their id strings are equal and their displayName
            // values match.
            return !this.id.equals(asset.id) ? false : this.displayName == asset.displayName;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is id.hashCode() * 31 plus displayName. For example, id "a" (hash 97) with
        // displayName 2 gives 97*31+2 = 3009.
        return Integer.hashCode(this.displayName) + this.id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String id = this.id;
        int displayName = this.displayName;
        return "AnimationAsset(id=" + id + ", displayName=" + displayName + ")";
    }
}
