package com.garrilia.story.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.garrilia.story.android.StringDecoder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import kotlin.jvm.internal.Intrinsics;
import renvolix.LoadMoreUtils;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @Override
    public View a(final ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return LoadMoreUtils.inflate(parent, com.garrilia.story.android.R.layout.layout_load_more_view);
    }

    @Override
    public View a(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View b(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View c(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View d(final BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter(baseViewHolder, StringDecoder.decode(""));
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }
}
