package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

/**
 * The screen that a story is padded for: it gets the template made for the story, or no template
 * when there is no file, no template or a failure.
 */
public interface PaddingView extends DownloadView {
    void onPaddingResult(StoryTemplate template, Story story, Throwable failure);
}
