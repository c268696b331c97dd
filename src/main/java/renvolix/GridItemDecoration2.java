/*
 * Item decoration that acts only when the RecyclerView has both a YearPickerAdapter and a
 * GridLayoutManager; for any other pairing onDraw returns without drawing.
 */
package renvolix;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration2 extends RecyclerView.ItemDecoration {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getAdapter() instanceof YearPickerAdapter && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            YearPickerAdapter adapter = (YearPickerAdapter) recyclerView.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
