/*
 * Base RecyclerView adapter that owns the item list and the row count. Subclasses supply rows
 * through createItem and bindItem, which the final onCreateViewHolder and onBindViewHolder forward
 * to. setItems and replaceItems swap the whole list and redraw everything, while addItems and
 * removeItem change the list and notify only the affected range.
 */
package com.garrilia.story.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter 处理数据列表，与count，实现子类基础
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<T> items;
    public OnItemClickListener listener;

    public void onDataReady() {
    }

    public final Context getContext() {
        return context;
    }

    /**
     * 构造函数
     */
    public BaseAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        Object systemService = context.getApplicationContext().getSystemService("layout_inflater");
        this.inflater = (LayoutInflater) systemService;
    }

    /**
     * A null list makes addAll throw, whereas replaceItems treats null as empty.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItems(ArrayList collection) {
        this.items.addAll(collection);
        // The new range starts at the old size: 5 items plus 3 added gives start 8 - 3 = 5, count
        // 3.
        this.notifyItemRangeInserted(this.items.size() - collection.size(), collection.size());
        this.notifyItemRangeChanged(this.items.size() - collection.size(), collection.size());
    }

    /**
     * 添加替换全部数据
     */
    public final void replaceItems(List t) {
        this.items.clear();
        if (t != null) {
            this.items.addAll(t);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 移除对应position 数据
     */
    public final void removeItem(int position) {
        // Only the upper bound is checked, so positions at or past the end are ignored and
        // position must not be negative.
        if (position < this.items.size()) {
            this.items.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift up and are rebound: with 5 items, removing position
            // 1 leaves 4 and refreshes positions 1 to 3.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    public final T getItem(int position) {
        // Out-of-range positions, negative or too large, return null instead of throwing.
        if (position >= 0) {
            if (position < this.items.size()) {
                return this.items.get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 绑定获取子类数据
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 创建子类
     */
    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // createItem must return an instance of VH, since this cast is unchecked.
        return (VH) createItem(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
