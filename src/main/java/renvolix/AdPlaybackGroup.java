/*
 * Holds one group of ads as parallel per-ad arrays: a state code, a Uri and a duration in
 * microseconds, indexed by ad position. The constructor stores the caller's arrays directly, so
 * later changes to those arrays show through this object. nextAdIndexAfter scans the states array,
 * while equals and hashCode compare the index and the contents of all three arrays.
 */
package renvolix;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackGroup {

    public final int groupIndex ;
    public final int[] states ;
    public final Uri[] uris ;

    public final long[] durationsUs;

    public AdPlaybackGroup(int index, int[] int1, Uri[] uris1,
                            long[] duration) {
        // Only states and uris must have the same length; durations is not checked, so durationsUs
        // can be shorter or longer than the other two.
        Checks.checkArgument(int1.length == uris1.length);
        this.groupIndex = index;
        this.states = int1;
        this.uris = uris1;
        this.durationsUs = duration;
    }

    /**
     * Returns the first index after paramInt whose state is 0 or 1, or states.length if there is
     * none. For example, with states {2, 3, 0} and paramInt -1, it skips 0 and 1 and returns 2.
     */
    public final int nextAdIndexAfter(int paramInt) {
        int i = paramInt + 1;

        while(true) {
            if (i >= states.length) {
                return i;
            }
            int state = states[i];
            if (state == 0 || state == 1) {
                break;
            }
            ++i;
        }
        return i;
    }

    @Override
    public final boolean equals(Object arg) {
        if (this == arg) {
            return true;
        } else if (arg != null) {
            Class cls = arg.getClass();
            // Requires the exact class, not a subclass, and then compares the arrays by content,
            // not by reference.
            if (AdPlaybackGroup.class == cls) {
                AdPlaybackGroup group = (AdPlaybackGroup) arg;
                if (groupIndex == group.groupIndex) {
                    if (Arrays.equals(this.uris, group.uris)) {
                        if (Arrays.equals(this.states, group.states)) {
                            if (Arrays.equals(this.durationsUs, group.durationsUs)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal groups get equal hashes; the zero terms
        // add nothing to the sum.
        int result = groupIndex * 31;
        int zero = (int) 0L;
        int withUris = ((result + zero) * 31 + Arrays.hashCode(uris)) * 31;
        int withStates = (Arrays.hashCode(states) + withUris) * 31;
        return ((Arrays.hashCode(durationsUs) + withStates) * 31 + zero) * 31;
    }

}
