package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class RewardExportListener implements RewardVideoForExportDialog.OnCloseListener {
    public final MakeStoryIntellectActivity activity;

    @Override
    public final void onClose() {
        MakeStoryIntellectActivity makeStoryIntellectActivity = this.activity;
        // pendingCode is set first. The reward ad loads only when the presenter already exists;
        // otherwise only the code changes.
        makeStoryIntellectActivity.pendingCode = 2;
        RewardedAdPresenter exportTask = makeStoryIntellectActivity.getExportTask();
        if (exportTask != null) {
            exportTask.loadAd(makeStoryIntellectActivity);
        }
    }

    public RewardExportListener(MakeStoryIntellectActivity makeStoryIntellectActivity) {
        this.activity = makeStoryIntellectActivity;
    }
}
