package com.veltatix.third.adpater.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.third.adpater.BaseSectionQuickAdapter;

import renvolix.MediaSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Even gaps in a grid of sections (a BaseSectionQuickAdapter under a GridLayoutManager): each
 * header row starts a section whose items fill the columns from the first one. Columns are
 * gapHorizontalPx apart and keep equal widths, rows are gapVerticalPx apart, and each section's
 * first and last rows keep edgePaddingPx from its header and the next one. dataObserver is told of
 * the adapter's changes and calls a() to find the sections again.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    public List<Section> sectionList = new ArrayList<>();
    public RecyclerView.AdapterDataObserver dataObserver;
    public int gapHorizontalPx;
    public int gapVerticalPx;
    public int edgePaddingPx;
    private BaseSectionQuickAdapter adapter;

    /** The positions of one section's first and last item rows. */
    public static class Section {
        public int start;
        public int end;
    }

    /** Finds the sections of the adapter's rows again. */
    public void a() {
        sectionList.clear();
        if (adapter == null) {
            return;
        }
        Section section = null;
        List<Object> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof MediaSection && ((MediaSection) item).isHeader) {
                section = null;
                continue;
            }
            if (section == null) {
                section = new Section();
                section.start = i;
                sectionList.add(section);
            }
            section.end = i;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!(parent.getAdapter() instanceof BaseSectionQuickAdapter)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        if (adapter != parent.getAdapter()) {
            if (adapter != null && dataObserver != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = (BaseSectionQuickAdapter) parent.getAdapter();
            if (dataObserver != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            a();
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Section section = null;
        for (Section s : sectionList) {
            if (position >= s.start && position <= s.end) {
                section = s;
                break;
            }
        }
        // Header rows take no gap.
        if (section == null) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int index = position - section.start;
        int column = index % spanCount;
        // Every cell gives up the same width in all, so the columns stay equal.
        outRect.left = column * gapHorizontalPx / spanCount;
        outRect.right = gapHorizontalPx - (column + 1) * gapHorizontalPx / spanCount;
        int row = index / spanCount;
        int lastRow = (section.end - section.start) / spanCount;
        outRect.top = row == 0 ? edgePaddingPx : gapVerticalPx;
        outRect.bottom = row == lastRow ? edgePaddingPx : 0;
    }
}
