/*
 * Supplies pager pages from a list of PageItem entries, handing out each entry's fragment by
 * position; pages must be assigned before the pager asks for a count.
 */
package com.garrilia.story.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import renvolix.PageItem;

import java.util.ArrayList;

public final class HomePageAdapter extends FragmentStatePagerAdapter {
    public ArrayList pages;

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return ((PageItem) this.pages.get(i)).fragment;
    }

    /**
     * Returning null means the adapter gives the pager no saved fragment state to restore.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    public HomePageAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }
}
