/*
 * Pages the parent fragment's childFragments, reading the count and each item from that list on
 * every call. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
 * resumed state.
 */
package com.veltatix.myvideo.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TransitionPagerAdapter extends FragmentPagerAdapter {
    public final TransitionParentFragment fragment;

    public TransitionPagerAdapter(TransitionParentFragment fragment, FragmentManager supportFragmentManager) {
        super(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return fragment.childFragments.size();
    }

    @Override
    public final Fragment getItem(int index) {
        // The list is raw, so each element is cast here and must be a Fragment.
        return (Fragment) fragment.childFragments.get(index);
    }
}
