/*
 * Adds an onTemplateError callback whose default does nothing, so implementers override it only
 * when they need it.
 */
package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

public interface StoryTemplateListener extends HostFragment {
    default void onTemplateError(StoryTemplate storyTemplate, Story story, Throwable th) {
    }
}
