package renvolix;

import com.garrilia.story.bean.Story;

import java.util.ArrayList;

/**
 * The search pages as their loaders report to them: the state of their lists (loading, extended,
 * error, no network) and the stories or tags that a request brought. Only the main page shows tags.
 */
public interface StoryObserver {

    default void onTagsLoaded(ArrayList<Story> tags) {
    }

    void showError();

    void onLoadComplete();

    void onLoadCancelled();

    void showNoNetwork();

    void appendItems(ArrayList<Story> results);

    void clearErrorState();

    void showLoading();

    void showExtendLoading();

    void showInitialResults(ArrayList<Story> results, boolean hasMore);
}
