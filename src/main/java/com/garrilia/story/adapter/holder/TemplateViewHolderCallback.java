package com.garrilia.story.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import renvolix.Completable;

/**
 * A template card's limited-free countdown has ended: its row is rebound on the main thread by
 * the adapter it is bound to, so the card drops its limited-free mark. A card no longer bound to
 * an adapter is left alone.
 */
public final class TemplateViewHolderCallback implements Completable {
    public final TemplateViewHolder holder;

    public TemplateViewHolderCallback(TemplateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDone() {
        holder.itemView.post(() -> {
            RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
            }
        });
    }
}
