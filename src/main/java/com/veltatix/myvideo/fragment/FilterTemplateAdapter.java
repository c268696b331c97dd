/*
 * Pager adapter that reads each page and the page count straight from the parent fragment's
 * childFragments list, so it reflects that list at call time. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package com.veltatix.myvideo.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FilterTemplateAdapter extends FragmentPagerAdapter {
    public final FilterParentFragment parentFragment;

    public FilterTemplateAdapter(FilterParentFragment parentFragment, FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.parentFragment = parentFragment;
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) parentFragment.childFragments.get(position);
    }

    @Override
    public final int getCount() {
        return parentFragment.childFragments.size();
    }
}
