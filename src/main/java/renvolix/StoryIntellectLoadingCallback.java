package renvolix;

import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.widget.LoadingDialog;

public final class StoryIntellectLoadingCallback implements LoadingDialog.CancelListener {

    public final MakeStoryIntellectActivity activity;

    public StoryIntellectLoadingCallback(MakeStoryIntellectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        RewardedAdPresenter task = activity.getExportTask();
        if (task != null) {
            task.cancelLoading();
        }
        Integer mode = activity.pendingCode;
        // The export task is cancelled first if present; the export panel takes the failed-reward path
        // only when the pending code is exactly 3 (the watermark flow, as the activity's stop()), never when it is null.
        if (mode != null && mode == 3) {
            activity.getBinding().expertView.onRewardFinish(false);
        }
    }
}
