package com.veltatix.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter over a list of fragments that the screen gives it, one page each, in order.
 * Only the current page is resumed.
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm) {
        this(fm, new ArrayList<>());
    }

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
