package renvolix;

import com.garrilia.story.bean.Story;

public interface StoryCallback4 extends HostFragment {
    void showFilter(StoryEditor baseFilter);

    void showStory(Story story);
}
