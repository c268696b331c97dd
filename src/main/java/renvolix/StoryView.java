package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

/**
 * The screen that the story presenters (StoryUsePresenter, MakeStoryIntellectPresenter) report to:
 * the template download's start, progress, success or failure, the decoded story to show, and
 * the story and editor once they are ready.
 */
public interface StoryView {
    void onDownloadStart();

    void onProgress(int progress);

    void onDownloadSuccess();

    void onDownloadError(boolean offline, Throwable error);

    void showStory(StoryTemplate template, Story story, boolean reload);

    void onStoryReady(Story story);

    void onEditorReady(StoryEditor editor);
}
