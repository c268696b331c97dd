package com.garrilia.story.adapter;

import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.memory.MemoryGroup;

import renvolix.AppContext2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 *
 * <p>Memory Adapter</p>
 */
public final class MemoryAdapter extends RecyclerView.Adapter {

    private List<MemoryGroup> items;

    private final float cornerRadius = DisplayUtils.dp2px(14f, AppContext2.getContext());

    private Function2<? super Integer, ? super MemoryGroup, Unit> onItemClick;

    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(outline, StringDecoder.decode(""));
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    public final MemoryGroup getItem(int pos) {
        List<MemoryGroup> list = items;
        IntRange range = list == null ? null : CollectionsKt.getIndices((Collection) list);
        if (range == null) {
            range = new IntRange(0, 0);
        }
        int first = range.getFirst();
        return (pos <= range.getLast() && first <= pos && items != null) ? items.get(pos) : null;
    }

    private static final void dispatchClick(MemoryAdapter adapter, MemoryHolder holder, MemoryGroup item, View v) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        Function2<Integer, MemoryGroup, Unit> listener = adapter.getOnItemClick();
        if(listener != null) {
            listener.invoke(holder.getAbsoluteAdapterPosition(), item);
        }
    }

    public final Function2<Integer, MemoryGroup, Unit> getOnItemClick() {
        return (Function2<Integer, MemoryGroup, Unit>) this.onItemClick;
    }

    public final void setOnItemClickListener(Function2<? super Integer, ? super MemoryGroup, Unit> listener) {
        this.onItemClick = listener;
    }

    public final void setData(List<MemoryGroup> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public final void removeItem(int pos) {
        if (getItem(pos) != null) {
            items.remove(pos);
            notifyItemRemoved(pos);
        }
    }


    public MemoryHolder createHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_memory_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, StringDecoder.decode(""));
        MemoryHolder holder = new MemoryHolder(v);
        holder.getCoverImage().setOutlineProvider(outlineProvider);
        holder.getCoverImage().setClipToOutline(true);
        return holder;
    }

    public void bindHolder(MemoryHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        MemoryGroup item = getItem(pos);
        if(item == null) {
            return;
        }
        holder.getTitleView().setText(item.getTitle());
        holder.getDescView().setText(item.getDesc());
        Glide.with(holder.getCoverImage())
                .load(item.getCover())
                .placeholder(R.drawable.shape_banner_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.getCoverImage());

        MemoryAdapter adapter = this;
        holder.getCoverImage().setOnClickListener((v) -> MemoryAdapter.dispatchClick(adapter, holder, item, v));

        holder.getNewBadge().setVisibility(item.isUnread() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindHolder((MemoryHolder) holder, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }
}
