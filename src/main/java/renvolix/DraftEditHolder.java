/*
 * Holds a fixed reference to one DraftEditActivity.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;

public final class DraftEditHolder {
    public final DraftEditActivity activity;
    public DraftEditHolder(DraftEditActivity activity){
        this.activity = activity;
    }
}
