package com.garrilia.story.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.util.DisplayUtils;

public final class MemoryItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int topSpacing;

    public MemoryItemDecoration() {
        this.horizontalSpacing = (int) DisplayUtils.dp(14f, BaseApplication.Companion.getInstance());
        this.topSpacing = (int) DisplayUtils.dp(14f, BaseApplication.Companion.getInstance());
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {

        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

        if (adapter == null) {
            return;
        }

        final int count = adapter.getItemCount();
        final int position = recyclerView.getChildAdapterPosition(view);

        // The last item also gets a right margin.
        if (position == count - 1) {
            rect.left = horizontalSpacing;
            rect.right = horizontalSpacing;
            rect.top = topSpacing;
        } else {
            rect.left = horizontalSpacing;
            rect.top = topSpacing;
        }

    }
}
