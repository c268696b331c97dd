/*
 * Applies native-ad events to the share fragment's binding: the pager indicator's visibility, the
 * view pager's scroll lock and its current page. It holds the view, lifecycle owner and fragment
 * given at construction and passes all three to isPageActive before each change.
 */
package renvolix;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.share.VideoShareFragment;

/**
 * Shows or hides the share page's content panel around the native ad's events: no ad to show
 * (onComplete) drops its page, the ad's close hides it at once, its impression shows it. Each action
 * first checks that the page is still active, and does nothing otherwise.
 */
public final class VideoShareAdCallback implements AdEventListener2 {
    public final View view;
    public final LifecycleOwner lifecycleOwner;
    public final VideoShareFragment fragment;

    public VideoShareAdCallback(View view, LifecycleOwner lifecycleOwner, VideoShareFragment videoShareFragment) {
        this.fragment = videoShareFragment;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    @Override
    public final void onComplete() {
        View view = this.view;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        VideoShareFragment videoShareFragment = this.fragment;
        if (VideoShareFragment.Companion.isPageActive(view, lifecycleOwner, videoShareFragment)) {
            // GONE takes the indicator out of the layout. The pager then moves back to page 0 with
            // animation before initViewPager is called with false.
            videoShareFragment.getBinding().pagerIndicator.setVisibility(View.GONE);
            videoShareFragment.getBinding().viewPager.setCurrentItem(0, true);
            videoShareFragment.initViewPager(false);
        }
    }

    @Override
    public final void onAdClosed(boolean z) {
        View view = this.view;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        VideoShareFragment videoShareFragment = this.fragment;
        if (VideoShareFragment.Companion.isPageActive(view, lifecycleOwner, videoShareFragment)) {
            // INVISIBLE hides the indicator but keeps its space, and setNoScroll(true) keeps the
            // pager on page 0.
            videoShareFragment.getBinding().pagerIndicator.setVisibility(View.INVISIBLE);
            videoShareFragment.getBinding().viewPager.setNoScroll(true);
            videoShareFragment.getBinding().viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public final void onAdImpression() {
        View view = this.view;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        VideoShareFragment videoShareFragment = this.fragment;
        // For a VIP user nothing changes here, so the indicator and the scroll lock stay as they
        // were.
        if (VideoShareFragment.Companion.isPageActive(view, lifecycleOwner, videoShareFragment) && !SubHelper.instance.isVip()) {
            videoShareFragment.getBinding().pagerIndicator.setVisibility(View.VISIBLE);
            videoShareFragment.getBinding().viewPager.setNoScroll(false);
            // After a 1000 ms delay posted on the pager, a SwitchRunnable built from the fragment,
            // the owner, 9 and the view runs.
            videoShareFragment.getBinding().viewPager.postDelayed(new SwitchRunnable(videoShareFragment, lifecycleOwner, 9, view), 1000L);
        }
    }
}
