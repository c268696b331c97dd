package com.garrilia.story.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.garrilia.story.android.StringDecoder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.util.AdapterUtilsKt;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return AdapterUtilsKt.getItemView(parent, com.garrilia.story.android.R.layout.layout_load_more_view);
    }

    @Override
    public View getLoadingView(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
