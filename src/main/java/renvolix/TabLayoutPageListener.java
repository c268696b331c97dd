/*
 * Keeps a TabLayout in step with a ViewPager2. It tracks the current and previous scroll states to
 * decide whether tab text and the indicator follow scrolling, and whether selecting a tab moves
 * the indicator.
 */
package renvolix;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Held weakly so the callback does not keep the TabLayout alive; each use checks for null.
     */
    public final WeakReference layoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i2) {
        this.previousScrollState = this.scrollState;
        this.scrollState = i2;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i2, float f, int i3) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int i4 = this.scrollState;
            // While settling (state 2), the tab text follows only if a drag started the settle,
            // and the indicator follows only if the settle did not start from idle.
            tabLayout.setScrollPosition(i2, f, i4 != 2 || this.previousScrollState == 1, i4 != 2 || this.previousScrollState != 0);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i2) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != i2 && i2 < tabLayout.getTabCount()) {
            int i3 = this.scrollState;
            // The indicator moves on selection when the pager is idle, or when settling came
            // straight from idle.
            boolean z = i3 == 0 || i3 == 2 && this.previousScrollState == 0;
            tabLayout.selectTab(tabLayout.getTabAt(i2), z);
        }
    }
}
