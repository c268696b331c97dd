package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.fragment.FilterParentFragment;

public final class FilterTabListener implements TabLayout.b {
    public final FilterParentFragment fragment;

    public FilterTabListener(FilterParentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(TabItem tab) {
        // A null tab is ignored; otherwise the tab's position goes to setCurrentItem.
        if (tab != null) {
            fragment.M0().e.setCurrentItem(tab.position);
        }
    }
}
