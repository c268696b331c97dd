package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

/**
 * The screen that StoryTemplateLoader loads a template for: it gets the loaded template with its
 * story, and whether it was unlocked, to open the editor (ApplyTemplateContinuation calls it);
 * while the template downloads, it shows the loading dialog, its progress and the load error.
 */
public interface TemplateEditView {
    void applyTemplate(StoryTemplate template, Story story, boolean enabled);

    void showLoading();

    void setProgress(int progress);

    void dismissLoading();

    void onLoadError(boolean isNoNetwork, Throwable throwable);
}
