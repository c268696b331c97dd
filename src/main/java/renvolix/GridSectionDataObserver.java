/*
 * Redraws follow data changes: each kind of RecyclerView adapter change, whether a full change, a
 * range change with or without payload, an insert, a move or a remove, is forwarded as the same
 * a() call on the attached GridSectionAverageGapItemDecoration.
 */
package renvolix;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.third.adpater.decoration.GridSectionAverageGapItemDecoration;

public final class GridSectionDataObserver extends RecyclerView.AdapterDataObserver {

    public final GridSectionAverageGapItemDecoration decoration;

    public GridSectionDataObserver(GridSectionAverageGapItemDecoration decoration) {
        this.decoration = decoration;
    }

    /**
     * Every override ignores its positions, counts and payload, so even a one-item change triggers
     * the same call as a full data change.
     */
    @Override
    public final void onChanged() {
        decoration.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        decoration.a();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        decoration.a();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        decoration.a();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        decoration.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        decoration.a();
    }
}
