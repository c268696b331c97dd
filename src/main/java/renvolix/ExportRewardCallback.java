/*
 * Handles a reward callback by asking the held activity to resolve the "watermark" reward type for
 * its template id, using ExportMode.USE.
 */
package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class ExportRewardCallback implements RewardVideoForExportDialog.OnRewardListener {
    public final MakeStoryIntellectActivity activity;

    public ExportRewardCallback(MakeStoryIntellectActivity makeStoryIntellectActivity) {
        this.activity = makeStoryIntellectActivity;
    }

    @Override
    public final void onReward() {
        MakeStoryIntellectActivity makeStoryIntellectActivity = this.activity;
        // The template id is read when the reward arrives, not when the callback is created.
        makeStoryIntellectActivity.resolveRewardType("watermark", makeStoryIntellectActivity.getTemplateId(), ExportMode.USE);
    }
}
