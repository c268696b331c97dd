/*
 * Holds a DraftEditActivity as a MYEditorTimeLine.a listener and adds no methods of its own.
 */
package renvolix;

import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.view.MYEditorTimeLine;

public final class DraftEditTimeLineListener implements MYEditorTimeLine.a {
    public final DraftEditActivity activity;

    public DraftEditTimeLineListener(DraftEditActivity activity) {
        this.activity = activity;
    }
}
