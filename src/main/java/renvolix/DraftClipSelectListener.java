/*
 * Reacts when the editor timeline reports a new selected clip index. It looks up that clip on
 * video track 0 and, when the time from editManager.q() falls outside the clip, scrolls the
 * timeline to the clip's nearer edge. It then records the matching main-track clip as the
 * activity's selection and in TimelineData. Depending on the navigation bar and the bottom panel,
 * it either refreshes an open AnimationPanel with the clip's package effect or switches the
 * navigation to video or picture editing. It ends by hiding the mask and zoom views if they are
 * shown.
 */
package renvolix;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.view.MYEditorTimeLine;
import com.garrilia.story.android.R;

import java.util.List;

public final class DraftClipSelectListener implements MYEditorTimeLine.c {
    public final DraftEditActivity activity;

    public DraftClipSelectListener(DraftEditActivity draftEditActivity) {
        this.activity = draftEditActivity;
    }

    @Override // com.veltatix.myvideo.view.MYEditorTimeLine.c
    public final void a(int i) {
        DraftEditActivity draftEditActivity = this.activity;
        // An index of -1 is only logged; the selection and the views stay as they were.
        if (i == -1) {
            LogUtil.log("onSelectClipIndexChange==-1");
            return;
        }
        NvsTimeline nvsTimeline = draftEditActivity.q;
        // j stays 0 when the time lies inside the clip, so no scroll happens. Example: in point
        // 2,000,000, out point 5,000,000 and time 7,000,000 give j = 5,000,000.
        long j = 0;
        NvsClip clipByIndex = nvsTimeline.getVideoTrackByIndex(0).getClipByIndex(i);
        if (clipByIndex != null) {
            long q = draftEditActivity.editManager.q();
            if (q > clipByIndex.getOutPoint()) {
                j = clipByIndex.getOutPoint();
            } else if (q < clipByIndex.getInPoint()) {
                j = clipByIndex.getInPoint();
            }
            if (j > 0) {
                draftEditActivity.editorTimeline.c.scrollTo(draftEditActivity.editorTimeline.M(j), 0);
            }
        }
        List<MeicamVideoClip> mainTrackVideoClip = TimelineDataUtil.getMainTrackVideoClip();
        // With a title theme added, the track index is one ahead of the main-track list. Track
        // index 3 becomes list index 2, and index 0 becomes -1, which the range check below
        // rejects.
        if (TimelineData.getInstance().isAddTitleTheme()) {
            i--;
        }
        // A null list or an out-of-range index keeps the earlier selectedVideoClip, which is still
        // written to TimelineData below and may be null.
        if (!(mainTrackVideoClip == null || i < 0 || mainTrackVideoClip.size() <= i)) {
            draftEditActivity.selectedVideoClip = mainTrackVideoClip.get(i);
            draftEditActivity.P = draftEditActivity.selectedVideoClip.getInPoint();
            draftEditActivity.Q = 0;
        }
        TimelineData.getInstance().setSelectedMeicamClipInfo(draftEditActivity.selectedVideoClip);
        int showingNavigationName = draftEditActivity.navigationBar.getShowingNavigationName();
        // On the background or ratio page, or with an AnimationPanel open, the current panel
        // stays; only the AnimationPanel case is refreshed.
        if (showingNavigationName == R.string.nb_background1 || (draftEditActivity.bottomContainer.getShowView() instanceof AnimationPanel) || showingNavigationName == R.string.nb_ratio1) {
            if (draftEditActivity.bottomContainer.getShowView() instanceof AnimationPanel) {
                BottomViewHelper bottomViewHelper = draftEditActivity.c0;
                MeicamVideoClip meicamVideoClip = draftEditActivity.selectedVideoClip;
                AnimationPanel animationPanel = (AnimationPanel) bottomViewHelper.e.getShowView();
                // Package effect id and duration come from the clip's property video fx.
                NvsVideoClip nvsVideoClip = meicamVideoClip.getObject();
                NvsFx propertyVideoFx;
                String clipPackageEffectId;
                if (nvsVideoClip != null && (propertyVideoFx = nvsVideoClip.getPropertyVideoFx()) != null) {
                    clipPackageEffectId = propertyVideoFx.getStringVal("Post Package Id");
                } else {
                    clipPackageEffectId = "";
                }
                NvsVideoClip nvsVideoClip2 = meicamVideoClip.getObject();
                NvsFx propertyVideoFx2;
                double effectTime;
                if (nvsVideoClip2 != null && (propertyVideoFx2 = nvsVideoClip2.getPropertyVideoFx()) != null) {
                    // The cast below truncates this float difference, so 1500000.9 becomes
                    // 1500000. With no clip object or property fx, the id is empty and the
                    // duration is 0.
                    effectTime = propertyVideoFx2.getFloatVal("Package Effect Out") - propertyVideoFx2.getFloatVal("Package Effect In");
                } else {
                    effectTime = 0.0;
                }
                long clipPackageEffectTime = (long) effectTime;
                long outPoint = meicamVideoClip.getOutPoint() - meicamVideoClip.getInPoint();
                animationPanel.effectDuration = clipPackageEffectTime;
                animationPanel.effectPackageId = clipPackageEffectId;
                if (animationPanel.clipDuration != outPoint) {
                    animationPanel.clipDuration = outPoint;
                }
                animationPanel.refreshSelection();
            }
        } else {
            // A video type other than video or image leaves the navigation bar unchanged, but the
            // track and preview steps below still run.
            if (draftEditActivity.selectedVideoClip == null) {
                LogUtil.log("error ,mCurSelectVideoClip is null !");
            } else {
                String videoType = draftEditActivity.selectedVideoClip.getVideoType();
                if ("video".equals(videoType)) {
                    draftEditActivity.navigationBar.f(R.string.nb_video_edit1);
                } else if ("image".equals(videoType)) {
                    draftEditActivity.navigationBar.f(R.string.nb_picture_edit1);
                }
            }
            // 8 is View.GONE.
            draftEditActivity.trackView.y.setVisibility(8);
            draftEditActivity.trackView.b();
            draftEditActivity.R0();
            draftEditActivity.videoFragment.S0(false);
        }
        // 0 is View.VISIBLE, so the mask and zoom views are hidden only while the mask is shown.
        if (draftEditActivity.maskView.getVisibility() == 0) {
            draftEditActivity.maskView.setVisibility(8);
            draftEditActivity.zoomView.setVisibility(8);
        }
    }
}
