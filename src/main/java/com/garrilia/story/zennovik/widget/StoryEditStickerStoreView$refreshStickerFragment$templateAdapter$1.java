/*
 * Pager adapter with one page per fragment in the given list, in list order. The list is kept by
 * reference, so its current size is the page count. Passing 1 to super selects the androidx
 * behavior that resumes only the current fragment.
 */
package com.garrilia.story.zennovik.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class StoryEditStickerStoreView$refreshStickerFragment$templateAdapter$1 extends FragmentPagerAdapter {
    public final ArrayList fragments;


    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    public StoryEditStickerStoreView$refreshStickerFragment$templateAdapter$1(ArrayList fragments, FragmentManager manager) {
        super(manager, 1);
        this.fragments = fragments;
    }
}
