package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryActivity;

/**
 * MakeStoryActivity's watermark reward dialog, its reward video option: as the intellect screen's
 * RewardExportListener, it marks the watermark request (pendingCode 2, which the reward's end reads
 * in setMuted) and loads the unmark reward ad through the editor module, when there is one.
 */
public final class WatermarkCloseListener implements RewardVideoForExportDialog.OnCloseListener {
    public final MakeStoryActivity activity;

    public WatermarkCloseListener(MakeStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.pendingCode = 2;
        RewardedAdPresenter presenter = activity.editorModule;
        if (presenter != null) {
            presenter.loadAd(activity);
        }
    }
}
