package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import renvolix.StringUtils;

public final class SubPagerAdapter extends PagerAdapter {

    @Override 
    public int getCount() {
        throw null;
    }

    /**
     * A page matches only when StringUtils.areEqual holds for the view and the page's key object.
     */
    @Override 
    public boolean isViewFromObject(View view, Object obj) {
        return kotlin.jvm.internal.Intrinsics.areEqual(view, obj);
    }

    @Override 
    public Object instantiateItem(ViewGroup container, int position) {
        throw null;
    }

    @Override 
    public void destroyItem(ViewGroup container, int position, Object obj) {
    }
}
