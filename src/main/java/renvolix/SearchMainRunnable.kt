package renvolix

import com.garrilia.story.fragment.SearchMainFragment

/**
 * The search main page's exposure report, posted once its result list has laid out, as
 * SearchResultFragmentRunnable does for the results page: position 0 (on resume) reports only
 * while the fragment is added, any other value (a new adapter) reports at once.
 */
class SearchMainRunnable(val fragment: SearchMainFragment, val position: Int) : Runnable {
    override fun run() {
        if (position != 0 || fragment.isAdded) {
            fragment.reportExposure()
        }
    }
}
