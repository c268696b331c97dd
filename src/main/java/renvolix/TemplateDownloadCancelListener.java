package renvolix;

import com.garrilia.story.dialog.DownloadIntellectTemplateDialog;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryEditTemplateView;

public final class TemplateDownloadCancelListener implements DownloadIntellectTemplateDialog.CancelListener {
    public final MakeStoryBottomArea bottomArea;

    public TemplateDownloadCancelListener(MakeStoryBottomArea _boarea) {
        this.bottomArea = _boarea;
    }

    @Override
    public final void onCancel() {
        MakeStoryBottomArea boarea = this.bottomArea;
        StoryEditTemplateView storyEditTemplateView = boarea.templateView;
        if (storyEditTemplateView != null) {
            storyEditTemplateView.restoreLastPosition();
        }

        MyStoryDraftPresenter storyPresenter = boarea.filterPresenter;
        if (storyPresenter != null) {
            storyPresenter.cancelJobs();
        }
    }
}
