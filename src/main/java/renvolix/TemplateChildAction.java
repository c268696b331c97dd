/*
 * Bundles five deferred actions on a template child fragment behind one no-argument callback,
 * chosen by caseId. The actions are post-show work, pausing the list's players, releasing the
 * press view, expanding the parent's app bar and reloading the story list. Each branch works on
 * the fragment's own fields and returns Unit.
 */
package renvolix;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.garrilia.story.fragment.TemplateChildFragment;
import com.garrilia.story.fragment.TemplateMainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateChildAction implements Callback0 {
    /**
     * Values 0 to 3 choose specific actions; every other value runs the reload branch.
     */
    public final int caseId;
    public final TemplateChildFragment fragment;

    public TemplateChildAction(TemplateChildFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TemplateChildFragment fragment = this.fragment;
        TemplateMainFragment mainFragment = null;
        switch(this.caseId) {
            case 0:
                // The guide is shown again only while GuideConfig.fallGuideAgain is set; exposure
                // logging and preloading run either way.
                if (GuideConfig.fallGuideAgain) {
                    GuideConfig.showFallGuide(fragment.getBinding().mRvTemplate, fragment.getActivity(), null);
                }

                fragment.logVisibleExposure();
                // The flag is set before preloadVisibleItems runs on the template list.
                fragment.pendingPreload = true;
                fragment.preloadVisibleItems(fragment.getBinding().mRvTemplate);
                return unit;
            case 1:
                fragment.getBinding().mRvTemplate.pausePlayers();
                return unit;
            case 2:
                ShareFanView pressView = fragment.pressView;
                if (pressView != null) {
                    // Both callbacks are cleared before the fragment drops its reference; a null
                    // press view skips straight to that step.
                    pressView.onSelectIconLayerCallBack = null;
                    pressView.onSelectCancel = null;
                }

                fragment.pressView = null;
                return unit;
            case 3:
                Fragment parentFragment = fragment.getParentFragment();
                // Only a TemplateMainFragment parent is expanded; any other parent, or no parent,
                // leaves this branch doing nothing.
                if (parentFragment instanceof TemplateMainFragment) {
                    mainFragment = (TemplateMainFragment) parentFragment;
                }
                if (mainFragment != null) {
                    if (TemplateMainFragment.Companion.getDebug()) {
                        Log.d("StoryCategoryFragment", "expanded---");
                    }

                    // Expands the app bar with animation.
                    mainFragment.getBinding().appbarLayout.setExpanded(true, true);
                }

                return unit;
            default:
                boolean debug = TemplateChildFragment.DEBUG;
                // A categoryId of -1000 (the collection page) reloads through favoriteRepository; any
                // other id fetches that category through feedRepository under its cache key, as the
                // page's first load in onResume does.
                if (fragment.categoryId == -1000L) {
                    if (debug) {
                        Log.d("TemplateChildFragment", "initRefreshStoryList 11");
                    }

                    StoryTemplateRequester request = fragment.favoriteRepository;
                    // If the repository is missing, no reload is launched, and the same holds for
                    // the category branch below.
                    if (request != null) {
                        request.launch((Function2) new StoryLoadJob(request, null, 1));
                    }
                } else {
                    if (debug) {
                        Log.d("TemplateChildFragment", "initRefreshStoryList 22");
                    }

                    StoryListPresenter categoryRequest = fragment.feedRepository;
                    if (categoryRequest != null) {
                        long cateId = fragment.categoryId;
                        // The cache key is derived from the same category id that is passed to the
                        // fetcher.
                        String requestKey = ExportTask.buildCacheKey(cateId);
                        categoryRequest.launch((Function2) new StoryListFetcher(cateId, categoryRequest, requestKey, null));
                    }
                }
        }

        return unit;
    }
}
