/*
 * Pages a ViewPager2 hosted by a FragmentActivity over a list of ready-made fragments: page n is
 * element n, and the count follows the list size.
 */
package com.garrilia.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ViewPager2FragmentPagerAdapter2 extends FragmentStateAdapter {

    public final ArrayList fragments;

    public ViewPager2FragmentPagerAdapter2(FragmentActivity fragmentActivity, ArrayList list) {
        super(fragmentActivity);
        this.fragments = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        Object obj = this.fragments.get(position);

        // A non-Fragment element makes this cast throw.
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

}
