/*
 * Handles speed changes in the draft editor, and mode chooses the target. In mode 0, onProgress
 * changes the speed of the selected video clip; in any other mode it changes the audio clip held
 * by editManager. After each change the track view, the selection and the editor are refreshed,
 * ending with notifyEditRefresh. onFinished clears the bottom panel in every mode. In mode 0 it
 * also sets the pip visibility status on trackView and reactivates the timeline span.
 */
package renvolix;

import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.DraftEditPresenter;

import java.util.HashMap;

public final class DraftEditListener extends ProgressHandler {
    public final int mode;
    public final DraftEditActivity activity;

    public DraftEditListener(DraftEditActivity draftEditActivity, int i) {
        super();
        this.mode = i;
        this.activity = draftEditActivity;
    }

    @Override
    public final void onFinished(boolean completed) {
        switch (mode) {
            case 0:
                DraftEditActivity draftEditActivity = this.activity;
                draftEditActivity.bottomContainer.clearView();
                // In mode 0, onProgress deactivates the span after a main-track change, and this
                // line turns it back on when the panel closes.
                draftEditActivity.trackView.setPipDuringVisiableStatus(true);
                TimelineSpan timelineSpan = draftEditActivity.editorTimeline.getTimelineSpan();
                if (timelineSpan != null) {
                    timelineSpan.setActive(true);
                    return;
                }
                return;
            default:
                this.activity.bottomContainer.clearView();
                return;
        }
    }

    /**
     * speed and keepPitch go to the timeline speed change. Mode 0 does nothing while activity.selectedVideoClip is
     * null.
     */
    @Override
    public final void onProgress(float speed, boolean keepPitch) {
        switch (mode) {
            case 0: {
                DraftEditActivity draftEditActivity = this.activity;
                if (draftEditActivity.selectedVideoClip != null) {
                    // The result of V0 chooses the branch: true uses the main-track speed change
                    // and false the pip-track one. Both branches find the clip by index Q and its
                    // in point.
                    boolean isMainTrack = draftEditActivity.V0();
                    int index = draftEditActivity.Q;
                    if (isMainTrack) {
                        TimelineDataUtil.changeMainTrackVideoClipSpeed(index, draftEditActivity.selectedVideoClip.getInPoint(), speed, keepPitch);
                        draftEditActivity.editorTimeline.G();
                        draftEditActivity.editManager.D(0);
                        draftEditActivity.b1(false);
                        draftEditActivity.e1(-1);
                        draftEditActivity.Y0();
                        draftEditActivity.X = false;
                        // The duration text is rebuilt as current/total, both formatted by
                        // CommonUtils2.formatNanos, because a speed change changes clip length.
                        draftEditActivity.middleOperationView.setDurationText(CommonUtils2.formatNanos(((DraftEditPresenter) draftEditActivity.c).e.q()) + "/" + CommonUtils2.formatNanos(draftEditActivity.q.getDuration()));
                        TimelineSpan timelineSpan = draftEditActivity.editorTimeline.getTimelineSpan();
                        if (timelineSpan != null) {
                            // The span is updated and then deactivated, and stays that way until
                            // onFinished turns it back on.
                            timelineSpan.update();
                            timelineSpan.setActive(false);
                        }
                    } else {
                        TimelineDataUtil.changePipTrackVideoClipSpeed(index, draftEditActivity.selectedVideoClip.getInPoint(), speed, keepPitch);
                        draftEditActivity.trackView.c(0, draftEditActivity.q.getDuration());
                        draftEditActivity.trackView.k(draftEditActivity.q);
                        // This call is given index Q - 1, while the speed change above used Q.
                        draftEditActivity.trackView.j(draftEditActivity.Q - 1, draftEditActivity.selectedVideoClip.getInPoint());
                        draftEditActivity.b1(true);
                    }
                    draftEditActivity.notifyEditRefresh();
                    return;
                }
                return;
            }
            default: {
                DraftEditActivity draftEditActivity2 = this.activity;
                // A null audio clip skips only setSpeed; the track refresh and reselection below
                // still run.
                MeicamAudioClip audioClip = draftEditActivity2.editManager.e;
                if (audioClip != null) {
                    audioClip.setSpeed(speed, keepPitch);
                }
                TimelineDataUtil.refreshMeicamAudioClipByTrackIndex(draftEditActivity2.B.getTrackIndex());
                draftEditActivity2.trackView.c(0, draftEditActivity2.q.getDuration());
                draftEditActivity2.c1();
                TimelineTrackUtil trackUtil = TimelineTrackUtil.getInstance();
                HashMap map = draftEditActivity2.A;
                int trackIndex = draftEditActivity2.B.getTrackIndex();
                long inPoint = draftEditActivity2.B.getInPoint();
                trackUtil.getClass();
                // The clip at the same track index and in point is found again in map A and
                // reselected, so the selection survives the refresh.
                TimelineSelectedItem timelineSelectedItem = TimelineTrackUtil.findClipByInPoint(map, trackIndex, inPoint);
                draftEditActivity2.trackView.setSelect(timelineSelectedItem);
                draftEditActivity2.b1(true);
                draftEditActivity2.notifyEditRefresh();
                break;
            }
        }
        return;
    }
}
