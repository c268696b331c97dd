package renvolix;

import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * What AnimationPresenter's resource load reports to: the categories, the resources, and the
 * load's state. A receiver that shows no state (FilterPresenter) keeps the empty defaults.
 */
public interface AnimationView {
    default void onCategoriesLoaded(ArrayList<ResourceCategory> categories) {
        DefaultImpls.onCategoriesLoaded(this, categories);
    }

    void onResourcesLoaded(List<Resource> resources);

    default void showLoadingState() {
    }

    default void showEmptyState() {
    }

    default void showNoDataState() {
    }

    default void showRetryState() {
    }

    final class DefaultImpls {
        public static void onCategoriesLoaded(AnimationView view, ArrayList<ResourceCategory> categories) {
        }
    }
}
