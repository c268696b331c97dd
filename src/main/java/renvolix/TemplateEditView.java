package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

/**
 * The screen that StoryTemplateLoader loads a template for: it gets the loaded template with its
 * story, and whether it was unlocked, to open the editor (ApplyTemplateContinuation calls it).
 */
public interface TemplateEditView {
    void applyTemplate(StoryTemplate template, Story story, boolean enabled);
}
