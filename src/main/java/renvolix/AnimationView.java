package renvolix;

import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * What ResourceRepository's resource load reports to: the categories, the resources, and the
 * load's state. A receiver that shows no state (FilterPresenter) keeps the empty defaults. The
 * loader calls it as the ListEventCallback it is: each of those calls is one of these.
 */
public interface AnimationView extends ListEventCallback {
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

    @Override
    default void onListLoaded(List list) {
        onResourcesLoaded(list);
    }

    @Override
    default void onClear() {
        showLoadingState();
    }

    @Override
    default void onRetry() {
        showEmptyState();
    }

    @Override
    default void onLoadFailed() {
        showRetryState();
    }

    @Override
    default void onLoadComplete() {
        showNoDataState();
    }

    final class DefaultImpls {
        public static void onCategoriesLoaded(AnimationView view, ArrayList<ResourceCategory> categories) {
        }
    }
}
