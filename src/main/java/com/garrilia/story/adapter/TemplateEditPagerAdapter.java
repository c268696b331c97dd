/*
 * Pages a ViewPager2 hosted by a FragmentActivity over a list of ready-made fragments: page n is
 * element n, and the page count follows the list size.
 */
package com.garrilia.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TemplateEditPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments;

    public TemplateEditPagerAdapter(FragmentActivity fragmentActivity, ArrayList list) {
        super(fragmentActivity);
        this.fragments = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each element must be a Fragment, or this cast throws.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
