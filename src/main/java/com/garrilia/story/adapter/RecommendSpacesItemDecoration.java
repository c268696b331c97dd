package com.garrilia.story.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendSpacesItemDecoration extends RecyclerView.ItemDecoration {


    private final int spacing;


    public RecommendSpacesItemDecoration(int spacing) {

        this.spacing = spacing;

    }

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));

        // In right-to-left layouts the spacing goes on the left side
        if (view.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {

            outRect.left = this.spacing;

        } else {

            outRect.right = this.spacing;

        }

    }
}
