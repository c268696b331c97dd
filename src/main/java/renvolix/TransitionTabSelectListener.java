package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.fragment.TransitionParentFragment;

/**
 * The transition panel's category tabs: a selected tab turns the panel's pager to its page.
 */
public final class TransitionTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final TransitionParentFragment fragment;

    public TransitionTabSelectListener(TransitionParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.getBinding().primaryContent.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
