/*
 * Deferred call to the fragment's reportExposure, with position used as a mode. Mode 0 reports
 * only while the fragment is added; any other value reports unconditionally.
 */
package renvolix;

import com.garrilia.story.fragment.SearchResultFragment;

public final class SearchResultFragmentRunnable implements Runnable {
    public final int position;
    public final SearchResultFragment fragment;

    public SearchResultFragmentRunnable(final SearchResultFragment fragment, final int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final int type = this.position;
        final SearchResultFragment fragment = this.fragment;

        switch (type) {
            case 0: {
                // isAdded is checked when the runnable runs, not when it was created.
                if (fragment.isAdded()) {
                    fragment.reportExposure();
                    break;
                }
                break;
            }

            default: {
                fragment.reportExposure();
                break;
            }
        }
    }
}
