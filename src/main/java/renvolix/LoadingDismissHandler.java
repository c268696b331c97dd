/*
 * Cancel listener for the loading dialog. It stops the editor module's loading when a module
 * exists, and when the activity's pending code is 3 it also reports an unfinished reward to the
 * expert view.
 */
package renvolix;

import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.widget.LoadingDialog;

public final class LoadingDismissHandler implements LoadingDialog.CancelListener {
    public final MakeStoryActivity activity;

    public LoadingDismissHandler(MakeStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        MakeStoryActivity activity = this.activity;

        RewardedAdPresenter playerModule = activity.editorModule;
        if (playerModule != null) {
            playerModule.cancelLoading();
        }

        Integer runningOp = activity.pendingCode;
        if (runningOp != null && runningOp.intValue() == 3) {
            activity.getBinding().expertView.onRewardFinish(false);
        }
    }
}
