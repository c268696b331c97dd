package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class RewardExportListener implements RewardVideoForExportDialog.OnCloseListener {
    public final MakeStoryIntellectActivity activity;

    @Override
    public final void onClose() {
        MakeStoryIntellectActivity makeStoryIntellectActivity = this.activity;
        // pendingCode is set first. The export restarts only when a task already exists; otherwise
        // only the code changes.
        makeStoryIntellectActivity.pendingCode = 2;
        ExportTask exportTask = makeStoryIntellectActivity.exportTask;
        if (exportTask != null) {
            exportTask.start(makeStoryIntellectActivity);
        }
    }

    public RewardExportListener(MakeStoryIntellectActivity makeStoryIntellectActivity) {
        this.activity = makeStoryIntellectActivity;
    }
}
