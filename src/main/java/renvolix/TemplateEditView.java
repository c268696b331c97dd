package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

/**
 * The screen that StoryTemplateLoader loads a template for (TTFragment, RewardTempalteDetailDialog,
 * BaseStoryDetailFragment): it gets the loaded template with its story, and whether it was unlocked,
 * to open the editor (ApplyTemplateContinuation calls it); while the template downloads, it shows the
 * progress dialog at the download's start, its progress, hides it when the file is in, and shows the
 * load error.
 */
public interface TemplateEditView extends HostFragment {
    void applyTemplate(StoryTemplate template, Story story, boolean enabled);

    void showProgressDialog();

    void setProgress(int progress);

    void hideProgressDialog();

    void onLoadError(boolean isNoNetwork, Throwable throwable);
}
