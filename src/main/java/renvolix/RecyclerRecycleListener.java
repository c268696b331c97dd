/*
 * RecyclerView recycle listener whose callback does nothing when a holder is recycled.
 */
package renvolix;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRecycleListener implements RecyclerView.RecyclerListener {
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
