package renvolix;

import com.garrilia.story.bean.Story;

/**
 * The screen that StoryFavoritePresenter collects stories for (the story detail pager): once the
 * server has taken a collect or cancel, it is told the story, with its new collect status, and
 * the page position it sits at.
 */
public interface FavoriteView extends HostFragment {
    void updateFavorite(Story story, int position);
}
