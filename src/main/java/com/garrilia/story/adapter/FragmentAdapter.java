/*
 * Pages through a caller-supplied list of fragments with a FragmentStatePagerAdapter. The page
 * count and the pages come straight from the public fragments field, which must be set before the
 * pager asks for them.
 */
package com.garrilia.story.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Fragment> fragments;

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public FragmentAdapter(@NonNull FragmentManager manager, int behavior) {
        super(manager, behavior);
    }
}
