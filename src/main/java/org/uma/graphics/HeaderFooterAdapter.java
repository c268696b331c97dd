/*
 * Base RecyclerView adapter that maps view types to holders. Type 0 is the header,
 * Integer.MAX_VALUE is the footer, and every other type asks the subclass for an item holder.
 * Every RecyclerView override here is final, so a subclass supplies only createItemViewHolder.
 */
package org.uma.graphics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderFooterAdapter<TItem, TViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_VIEW_TYPE =0;

    private static final int FOOTER_VIEW_TYPE = Integer.MAX_VALUE;


    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer are matched by exact value. Any other number, negatives included,
        // falls through to the item holder.
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                throw null;

            case FOOTER_VIEW_TYPE:
                return null;

            default:
                return createItemViewHolder();
        }
    }

    /**
     * Called for every view type except 0 and Integer.MAX_VALUE. No position or parent is passed
     * in.
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The base class runs before anything type-specific is done to the holder.
        super.onViewRecycled(holder);
        throw new ClassCastException();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        throw new ClassCastException();
    }
}
