/*
 * Pages a ViewPager2 hosted inside a Fragment, so its pages sit among that fragment's child
 * fragments, over a list of ready-made fragments; page n is element n.
 */
package com.garrilia.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ViewPager2FragmentPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public ViewPager2FragmentPagerAdapter(ArrayList list, Fragment fragment) {
        super(fragment);
        this.fragments = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        Object obj = this.fragments.get(position);

        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }


}
