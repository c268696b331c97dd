/*
 * Reward listener for the export reward-video dialog on the make-story screen.
 */
package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.zennovik.MakeStoryActivity;

/* 加水印，去水印观看激励广告 */
public final class WatermarkRewardListener2 implements RewardVideoForExportDialog.OnRewardListener {

    public final MakeStoryActivity activity;

    public WatermarkRewardListener2(MakeStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReward() {
        // Throttled calls are ignored; otherwise the activity maps the "watermark" key with its
        // current template id.
        if (!ClickThrottle.canTrigger()) {
            return;
        }
        activity.mapResolutionToCode("watermark", activity.templateId);
    }
}
