/*
 * Shell of a fragment pager adapter: its constructor passes null to the superclass, and getCount,
 * getPageTitle and getItem each end by throwing.
 */
package com.garrilia.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class CommonPagerAdapter extends FragmentStatePagerAdapter {

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        throw null;
    }

    @Override
    public Fragment getItem(int position) {
        throw null;
    }

    protected CommonPagerAdapter() {
        super(null);
    }
}
