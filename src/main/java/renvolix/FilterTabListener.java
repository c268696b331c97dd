/*
 * Keeps a FilterParentFragment's view pager in step with its TabLayout. Selecting a tab moves the
 * pager to that tab's position, and unselect and reselect events are ignored.
 */
package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.fragment.FilterParentFragment;

public final class FilterTabListener implements TabLayout.OnTabSelectedListener {
    public final FilterParentFragment fragment;

    public FilterTabListener(FilterParentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is skipped, so the pager keeps its page.
        if (tab != null) {
            fragment.getBinding().viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
