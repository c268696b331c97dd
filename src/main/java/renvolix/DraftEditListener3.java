/*
 * Relays timeline events to DraftEditActivity. A play-state change clears the bottom panel,
 * updates the middle view and the timeline span, then refreshes the editor. A time change converts
 * the timeline position into a position within the selected clip's media and forwards it. A title
 * change is passed on together with the header item's name.
 */
package renvolix;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.NvsObject;
import com.veltatix.myvideo.activity.DraftEditActivity;

public final class DraftEditListener3 extends TimelineListener {
    public final DraftEditActivity activity;

    public DraftEditListener3(DraftEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        DraftEditActivity activity = this.activity;
        activity.bottomContainer.clearView();
        activity.middleOperationView.b(true);
        TimelineSpan timelineSpan = activity.editorTimeline.getTimelineSpan();
        boolean playingFlag = true;
        if(timelineSpan != null) {
            playingFlag = true;
            timelineSpan.updateState(playingFlag);
        }

        activity.notifyEditRefresh();
    }

    @Override
    public void onTimeChanged(long timelinePosition) {
        DraftEditActivity activity = this.activity;
        NvsObject object = activity.selectedVideoClip;
        // Nothing is forwarded while no video clip is selected.
        if(object == null) {
            return;
        }

        Object nativeObj = object.getObject();
        // The selected object is cast to NvsVideoClip; a wrapped object of any other type throws
        // ClassCastException.
        NvsClip videoClip = (NvsVideoClip) nativeObj;
        long clipRelativePos = videoClip.GetClipPosByTimelinePosCurvesVariableSpeed(timelinePosition);
        long trimIn = videoClip.getTrimIn();
        // Maps the timeline position through the clip's speed curve to a clip-relative time, then
        // adds trimIn so the value counts from the start of the clip's media rather than from its
        // trimmed start. Example: relative 2,000,000 with trimIn 500,000 gives 2,500,000, which
        // both editManager.E and h1 receive.
        long globalPos = clipRelativePos + trimIn;
        activity.editManager.E(0, globalPos);
        long globalPos2 = globalPos;
        activity.h1(globalPos2);
    }

    @Override
    public void onTitleChanged(String title) {
        BaseInfo headerInfo = this.activity.h0;
        // Title changes are dropped while h0 is null.
        if(headerInfo == null) {
            return;
        }

        this.activity.N0(title, headerInfo.getName());
    }
}
