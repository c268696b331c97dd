/*
 * Feeds a ViewPager with a page count of Integer.MAX_VALUE, so paging feels endless. Each
 * requested position wraps onto the items list by modulo, and each page is inflated fresh and
 * removed again on destroy.
 */
package com.garrilia.story.zennovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garrilia.story.android.R;

import renvolix.CenterCropTransformation;
import renvolix.ClickHandler2;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EqualityBase;
import renvolix.Logger2;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import renvolix.StringUtils3;

import java.util.ArrayList;
import java.util.Arrays;

public final class MemoryAlbumAdapter extends PagerAdapter {
    public final ArrayList items;

    public MemoryAlbumAdapter() {
        EqualityBase options = CommonUtils.buildFromId(R.drawable.shape_memory_corner20).error(R.drawable.shape_memory_corner20);
        Transformation[] transformations = {new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(20.0F))};
        if (transformations.length == 0) {
            Logger2.illegalArgument("MultiTransformation must contain at least one Transformation");
            throw null;
        }
        Arrays.asList(transformations);
        items = new ArrayList<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // The wrap in instantiateItem turns this huge count into repeating passes over items.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArrayList items = this.items;
        // Wraps the pager position into the list; for example, position 7 with 3 items gives 1.
        // items must be non-empty before any page is created, because the modulo by zero throws an
        // ArithmeticException.
        int pos = position % items.size();
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_memory_album_item, null);
        // The click handler receives the wrapped index rather than the raw pager position.
        view.setOnClickListener(new ClickHandler2(this, pos));
        if (items.get(pos) == null) {
            container.addView(view);
            return view;
        }
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so a page matches only the view returned for it.
        return kotlin.jvm.internal.Intrinsics.areEqual(view, object);
    }
}
