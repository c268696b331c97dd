/*
 * Playback callbacks that route player events to MakeStoryActivity's views. Selecting a clip syncs
 * the bottom area and hides the picture-in-picture layer. Seeking updates a visible music view,
 * and dismissal clears text and helper selections. Preparation brightens the guide overlay, and
 * cancellation schedules the activity's action callback. Every handler reads its views through the
 * activity's binding at call time, so that binding must be live whenever these events arrive.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.PicInPicLayerView;
import com.garrilia.story.zennovik.widget.StoryEditMusicView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

public final class MakeStoryCallbacks implements PlaybackCallback2 {
    public final MakeStoryActivity activity;

    public MakeStoryCallbacks(MakeStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        boolean debug = MakeStoryActivity.DEBUG;
        // Selecting any clip hides the picture-in-picture layer and also sets its rect to null,
        // not just its visibility.
        this.activity.getBinding().bottomArea.selectClip(index);
        final PicInPicLayerView picInPicView = this.activity.getBinding().videoWindow.binding.picLayer;
        picInPicView.setVisibility(View.GONE);
        picInPicView.rect = null;
    }

    @Override
    public void onCancel() {
        // actionCallback runs on delayHandler after 100 ms rather than immediately.
        activity.delayHandler.postDelayed(activity.actionCallback, 100L);
    }

    @Override
    public void onSeek(long progress) {
        boolean debug = MakeStoryActivity.DEBUG;
        final MakeStoryBottomArea bottomArea = activity.getBinding().bottomArea;
        // Progress goes to the music view only when it exists and is VISIBLE. A hidden music view
        // keeps whatever progress it had.
        if (bottomArea.getMusicView() != null && bottomArea.getMusicView().getVisibility() == View.VISIBLE) {
            final StoryEditMusicView musicView = bottomArea.getMusicView();
            if (null != musicView) {
                musicView.setProgress(progress);
            }
        }
    }

    @Override
    public void onDismiss() {
        boolean debug = MakeStoryActivity.DEBUG;
        final MakeStoryBottomArea bottomArea = activity.getBinding().bottomArea;
        final EditTextHelper editHelper = bottomArea.getEditHelper();
        final StoryVideoWindow videoWindow = bottomArea.videoWindow;
        final EditTextAdapter textAdapter = bottomArea.getTextAdapter();
        // getClass here only null-checks editHelper. clearSelection is called statically and
        // receives the video window and text adapter explicitly.
        editHelper.getClass();
        EditTextHelper.clearSelection(videoWindow, textAdapter);
        bottomArea.getHelper().clearSelection();
    }

    @Override
    public void onPrepared() {
        boolean debug = MakeStoryActivity.DEBUG;
        // The guide overlay is touched only while the bottom area is not showing its time or
        // volume view, and only if both the guide controller and its overlay exist.
        if (!activity.getBinding().bottomArea.getShowTimeOrVolumeView()) {
            final GuideController guide = activity.guideController;
            if (guide != null) {
                final GuideOverlayView overlayView = guide.overlay;
                if (overlayView != null) {
                    // A set hiddenFlag on the guide config is cleared first. The overlay alpha is
                    // then set to 160 and the overlay is redrawn.
                    if (guide.config != null && guide.config.hiddenFlag)
                        guide.config.hiddenFlag = false;
                    overlayView.setFullingAlpha(160);
                    guide.overlay.invalidate();
                }
            }
        }
    }
}
