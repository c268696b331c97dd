/*
 * Implements the thumbnail sequence view's nested interface and keeps the editor timeline passed
 * at construction.
 */
package renvolix;

import com.veltatix.engine.view.MultiThumbnailSequenceView;
import com.veltatix.myvideo.view.MYEditorTimeLine;

public final class TimelineThumbnailListener implements MultiThumbnailSequenceView.a {
    public final MYEditorTimeLine timeLine;

    public TimelineThumbnailListener(MYEditorTimeLine timeLine) {
        this.timeLine = timeLine;
    }
}
