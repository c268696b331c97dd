/*
 * Handles cancellation of the template download dialog by stopping both pending jobs of the owning
 * activity. It cancels the parse task's template padding and the fill task's data fill, skipping
 * whichever one the activity returns as null.
 */
package renvolix;

import com.garrilia.story.dialog.DownloadIntellectTemplateDialog;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;

public final class DownloadCancelListener implements DownloadIntellectTemplateDialog.CancelListener {
    public final MakeStoryIntellectActivity activity;

    public DownloadCancelListener(MakeStoryIntellectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        MakeStoryIntellectActivity activity = this.activity;
        StoryDownloadPresenter2 storyDownloadPresenter2 = activity.getParseTask();
        if (storyDownloadPresenter2 != null) {
            storyDownloadPresenter2.cancelPaddingTemplate();
        }
        // Runs whether or not a parse task existed, so one missing task does not prevent the other
        // from being cancelled.
        IntellectPresenter intellectPresenter = activity.getTemplateFillTask();
        if (intellectPresenter != null) {
            intellectPresenter.cancelFillData();
        }
    }
}
