/*
 * Listens for the export dialog's reward and then calls the share fragment's openSubscription with
 * "watermark".
 */
package renvolix;

import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.share.VideoShareFragment;

public final class WatermarkRewardListener implements RewardVideoForExportDialog.OnRewardListener {
    public final VideoShareFragment v;

    public WatermarkRewardListener(VideoShareFragment videoShareFragment) {
        this.v = videoShareFragment;
    }

    @Override
    public final void onReward() {
        this.v.openSubscription("watermark");
    }
}
