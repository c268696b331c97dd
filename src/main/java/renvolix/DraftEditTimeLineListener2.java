/*
 * Holds a reference to a DraftEditActivity, given at construction and exposed as a final public
 * field.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;

public final class DraftEditTimeLineListener2 {
    public final DraftEditActivity activity;

    public DraftEditTimeLineListener2(DraftEditActivity draftEditActivity) {
        this.activity = draftEditActivity;
    }
}
