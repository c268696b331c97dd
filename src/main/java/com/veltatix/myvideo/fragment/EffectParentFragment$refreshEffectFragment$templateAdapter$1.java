/*
 * Fragment pager adapter created with a null FragmentManager; both its page lookup and its page
 * count end in throw null, which raises a NullPointerException.
 */
package com.veltatix.myvideo.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public final class EffectParentFragment$refreshEffectFragment$templateAdapter$1 extends FragmentPagerAdapter {
    protected EffectParentFragment$refreshEffectFragment$templateAdapter$1() {
        super(null);
    }

    @Override
    public final Fragment getItem(int position) {
        throw null;
    }

    @Override
    public final int getCount() {
        throw null;
    }
}
