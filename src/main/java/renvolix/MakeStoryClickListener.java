/*
 * Handles clicks for two MakeStoryActivity buttons, chosen by kind: 0 runs the export path and any
 * other value asks the activity to confirm exit. The export path is throttled. When certain
 * conditions hold it shows a payment dialog instead of exporting.
 */
package renvolix;

import kotlin.Lazy;
import android.os.Bundle;
import android.view.View;

import com.garrilia.story.dialog.FeatureMultiplePaymentDialog;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.zennovik.MakeStoryActivity;

import java.util.ArrayList;

public final class MakeStoryClickListener implements View.OnClickListener {
    public final int kind;
    public final MakeStoryActivity activity;

    public MakeStoryClickListener(MakeStoryActivity makeStoryActivity, int i) {
        this.kind = i;
        this.activity = makeStoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        MakeStoryActivity activity = this.activity;
        switch (i) {
            case 0:
                // A click that ClickThrottle rejects does nothing.
                if (ClickThrottle.canTrigger()) {
                    ArrayList vipMenuItems = ImageCropHelper.getVipMenuItems(((StoryContainer) ((Lazy) StoryContainer.lock).getValue()));
                    // The dialog opens only when no ad is loading, the user is not VIP and the
                    // list is not empty. Otherwise export runs at once, and while an ad is loading
                    // a guide event is logged first.
                    if (!activity.loadingAD && !SubHelper.instance.isVip() && !vipMenuItems.isEmpty()) {
                        FeatureMultiplePaymentDialog dialog = new FeatureMultiplePaymentDialog();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", vipMenuItems);
                        bundle.putInt("type", 2);
                        dialog.setArguments(bundle);
                        // The pay button runs the action; its close button only dismisses the
                        // dialog, which has no close listener.
                        dialog.setListener(new MakeStoryAction(activity, 6));
                        dialog.show(activity.getSupportFragmentManager(), FeatureMultiplePaymentDialog.class.getName());
                        // Returning here leaves export to the dialog's pay action instead of
                        // running it now.
                        return;
                    } else if (activity.loadingAD) {
                        CommonStatistickKt.logNewGuide("template_edit_guide", "export");
                    }
                    activity.onExportClick();
                    return;
                }
                return;
            default:
                activity.showExitConfirm();
                return;
        }
    }
}
