/*
 * RecyclerView adapter that lists crop ratio choices from a CuttingMenuView, one text item per
 * entry in the menu's ratioLabels. Each bound item is resized by position to a shape derived from
 * the menu's itemSize. The item is highlighted when its position equals selectedIndex. It is also
 * given a click listener that carries its position, so the menu and this adapter share the label
 * array and size as their single source.
 */
package com.veltatix.myvideo.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.AdapterClickListener2;
import renvolix.LogUtils;
import renvolix.TextViewHolder;

public final class CuttingRationAdapter extends RecyclerView.Adapter {
    public final CuttingMenuView menu;
    /**
     * Position of the highlighted item; -1 highlights none until a caller sets it and rebinds.
     */
    public int selectedIndex = -1;

    public CuttingRationAdapter(CuttingMenuView menu) {
        this.menu = menu;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LogUtils.inflate(parent, R.layout.view_item_cutting_ration,
                parent, false);
        TextViewHolder vh = new TextViewHolder(view);
        vh.titleView = (TextView) view.findViewById(R.id.text_view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextViewHolder vh = (TextViewHolder) holder;
        TextView titleView = vh.titleView;
        titleView.setText(menu.ratioLabels[position]);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // Positions 0 to 6 get fixed shapes: with itemSize 100, position 1 becomes 100 by 180,
        // position 2 becomes 75 by 100 and position 5 becomes 180 by 100. Any position past 6
        // keeps whatever size the reused params already had.
        if (position == 0) {
            rlp.width = menu.itemSize;
            rlp.height = menu.itemSize;
        } else if (position == 1) {
            rlp.width = menu.itemSize;
            rlp.height = (int) (menu.itemSize * 1.8);
        } else if (position == 2) {
            rlp.width = (int) (menu.itemSize * 0.75);
            rlp.height = menu.itemSize;
        } else if (position == 3) {
            rlp.width = menu.itemSize;
            rlp.height = menu.itemSize;
        } else if (position == 4) {
            rlp.width = menu.itemSize;
            rlp.height = (int) (menu.itemSize * 0.75);
        } else if (position == 5) {
            rlp.width = (int) (menu.itemSize * 1.8);
            rlp.height = menu.itemSize;
        } else if (position == 6) {
            rlp.width = menu.itemSize;
            rlp.height = (int) (menu.itemSize * 1.25);
        }
        titleView.setLayoutParams(rlp);
        // The selected item is white and the others use a translucent white parsed from the ARGB
        // string, so only one item stands out.
        if (selectedIndex == position) {
            titleView.setSelected(true);
            titleView.setTextColor(Color.WHITE);
        } else {
            titleView.setSelected(false);
            titleView.setTextColor(Color.parseColor("#66ffffff"));
        }
        // A fresh listener is made on every bind, so the position it captures matches the item
        // after recycling.
        AdapterClickListener2 listener = new AdapterClickListener2(this, position, 2);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // The count follows the menu's label array, and the size branches above cover only the
        // first seven labels.
        return menu.ratioLabels.length;
    }
}
