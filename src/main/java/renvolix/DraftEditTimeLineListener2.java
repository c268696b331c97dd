package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.view.MYEditorTimeLine;

/**
 * Holds the draft edit activity passed in and declares no other members.
 */
public final class DraftEditTimeLineListener2 implements MYEditorTimeLine.d {
    public final DraftEditActivity activity;

    public DraftEditTimeLineListener2(DraftEditActivity draftEditActivity) {
        this.activity = draftEditActivity;
    }
}
