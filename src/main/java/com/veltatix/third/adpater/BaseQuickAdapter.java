package com.veltatix.third.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import renvolix.MultiTypeDelegate;

/**
 * A list adapter over one item layout: holds the items, inflates mLayoutResId for each row, binds
 * a row through convert, and hands a row's click to the listeners set on it.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    /** Set by adapters with several row layouts: it types each item and names each type's layout. */
    public MultiTypeDelegate multiTypeDelegate;
    /** Told the position of a clicked row. */
    public a itemClickListener;
    private OnItemClickListener onItemClickListener;

    /** A row click, by its position. */
    public interface a {
        void e(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** A click on a view inside a row (one that the row's holder registered). */
    public interface a_2 {
        void a(BaseQuickAdapter adapter, View view, int position);
    }

    private a_2 childClickListener;

    public void a(a_2 listener) {
        this.childClickListener = listener;
    }

    /** Hands a click on a row's registered view to the child click listener. */
    void onChildClick(View view, int position) {
        if (childClickListener != null && position != RecyclerView.NO_POSITION) {
            childClickListener.a(this, view, position);
        }
    }

    /** Removes the item at position. */
    public void b(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Removes the item. */
    public void b(T item) {
        b(getItemPosition(item));
    }

    /** Shows the item at position again. */
    public void c(int position) {
        notifyItemChanged(position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, 0);
    }

    /**
     * @param expectedCount how many items the list is made ready for; it starts empty
     */
    public BaseQuickAdapter(int layoutResId, int expectedCount) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<>(Math.max(expectedCount, 0));
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null past either end. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** The position of item in the list, or -1 when it is not there. */
    public int getItemPosition(T item) {
        return item != null && mData != null ? mData.indexOf(item) : -1;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        return multiTypeDelegate != null ? multiTypeDelegate.getItemTypeAt(mData, position) : super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layoutId = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
        K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.e(position);
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, getItem(position));
    }
}
