package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;

/**
 * The caption style panel's tabs: a selected tab turns the panel's pager to its page.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final CaptionStyleFragment fragment;

    public TabSelectListener(CaptionStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
