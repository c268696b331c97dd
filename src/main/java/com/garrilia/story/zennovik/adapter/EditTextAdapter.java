/*
 * Lists the text layers of a layout for editing, behind a fixed add button. Position 0 is always
 * the add row (view type 0), and position p ≥ 1 shows texts[p − 1] (view type 1). setTexts fills
 * the list from layout items and redraws everything. Each bound text row copies that layer's text
 * and typeface and is marked selected when its adapter position equals selectedPosition.
 */
package com.garrilia.story.zennovik.adapter;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.ClickDispatchListener;
import renvolix.LogUtils;
import renvolix.TaskHolder;
import renvolix.TextAnimationLayer;
import renvolix.TextLayoutItem;
import renvolix.ClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class EditTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TaskHolder listener;
    /**
     * Held weakly, so the adapter keeps no strong reference to the RecyclerView it is attached to.
     */
    public WeakReference recyclerViewRef;
    /**
     * An adapter position, so it counts the add row: the first text is selected when this is 1,
     * and -1 selects nothing.
     */
    public int selectedPosition = -1;
    public final ArrayList texts;

    public EditTextAdapter() {
        new TextPaint().setTextSize(10.0F);
        texts = new ArrayList<>();
    }

    /**
     * 第 0 项是添加按钮,文字项从第 1 项开始
     */
    public final TextLayoutItem getTextItem(int position) {
        // Maps an adapter position to a list index by subtracting the add row. Position 0 and
        // positions past the end give null; for example, position 3 with two texts gives index 2
        // and returns null.
        int index = position - 1;
        if (index >= 0) {
            ArrayList texts = this.texts;
            if (texts != null && !texts.isEmpty() && index >= 0 && index < texts.size()) {
                return (TextLayoutItem) texts.get(index);
            }
        }
        return null;
    }

    public final void setTexts(List<TextLayoutItem> list) {
        ArrayList texts = this.texts;
        texts.clear();
        for (TextLayoutItem item : list) {
            // Animation layers and items without a shown background are left out, so list indices
            // may differ from the caller's list.
            if (!(item instanceof TextAnimationLayer) && item.isBackgroundShown()) {
                texts.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The +1 is the add row, so an empty list still shows one cell.
        return texts.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextLayoutItem item = getTextItem(position);
            if (item != null) {
                CharSequence text = item.getLayout().getText();
                String content;
                if (text == null || (content = text.toString()) == null) {
                    content = "";
                }
                TextView textView = ((TextViewHolder) holder).textView;
                // Reset first so a recycled row does not keep the previous layer's typeface when
                // this layer has none.
                textView.setTypeface(null);
                Typeface typeface = item.getLayout().getPaint().getTypeface();
                if (typeface != null) {
                    textView.setTypeface(typeface);
                }
                textView.setText(content);
                holder.itemView.setSelected(position == selectedPosition);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            RecyclerView.ViewHolder holder = new AddTextViewHolder(LogUtils.inflate(parent, R.layout.layout_item_add_edit_text,
                    parent, false));
            holder.itemView.setOnClickListener(new ClickDispatchListener(this, 9));
            return holder;
        }
        RecyclerView.ViewHolder holder = new TextViewHolder(LogUtils.inflate(parent, R.layout.layout_item_edit_text, parent, false));
        holder.itemView.setOnClickListener(new ClickListener(2, this, holder));
        return holder;
    }

    /** The make-same screen's listener: the add button and a text row clicked (ClickDispatchListener 9, ClickListener 2). */
    public interface OnItemActionListener {
        void onAddText();

        void onItemClick(TextLayoutItem item);
    }

    public OnItemActionListener itemActionListener;

    public final void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public final class AddTextViewHolder extends RecyclerView.ViewHolder {
        public AddTextViewHolder(View view) {
            super(view);
        }
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
