/*
 * Serves a fixed list of prebuilt views as ViewPager pages: instantiateItem adds the view at the
 * position to the container and returns that same view as the page key. isViewFromObject then
 * matches by equality, so each view matches only its own key.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import renvolix.StringUtils;

/** The pages of the home screen's entrance pager (MainAcEntranceView), one view each. */
public final class SubPagerAdapter extends PagerAdapter {
    private final List<View> pages;

    public SubPagerAdapter(List<View> pages) {
        // The list is kept as given, not copied, so getCount reads its current size.
        this.pages = pages;
    }

    @Override 
    public int getCount() {
        return pages.size();
    }

    @Override 
    public boolean isViewFromObject(View view, Object obj) {
        return kotlin.jvm.internal.Intrinsics.areEqual(view, obj);
    }

    @Override 
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override 
    public void destroyItem(ViewGroup container, int position, Object obj) {
    }
}
