/*
 * Lists subscription selling points in a RecyclerView, one row per string in dataList, each row
 * with a title and an icon. onCreateViewHolder inflates the row layout into a SubCombDialogHolder
 * that finds both views once. onBindViewHolder turns the row's string into two resource ids
 * through StoryHelper. styleMode is fixed at construction and decides whether titles are white.
 */
package com.garrilia.story.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.StoryHelper;
import renvolix.LogUtils;

import java.util.ArrayList;

public final class SubCombDialogAdapter extends RecyclerView.Adapter {
    /**
     * 0 makes every title white; any other value keeps the layout's colour.
     */
    public final int styleMode;
    /**
     * Filled by the caller; nothing in this adapter adds or removes items.
     */
    public final ArrayList dataList = new ArrayList();

    public SubCombDialogAdapter(int i) {
        this.styleMode = i;
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubCombDialogHolder holder = (SubCombDialogHolder) viewHolder;
        // Items are cast to String, so any other type in the list throws ClassCastException here.
        String iconRes = (String) this.dataList.get(i);
        TextView textView = holder.titleView;
        // Style 0 uses white title text
        if (styleMode == 0) {
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
        // A null entry leaves the recycled holder's text and icon as they were.
        if (iconRes != null) {
            textView.setText(iconRes);
            // The string serves as a key: one StoryHelper lookup returns the title's string
            // resource and the other returns the icon drawable.
            textView.setText(StoryHelper.getSubsSellPointRes(iconRes));
            holder.iconView.setImageResource(StoryHelper.getSubsIconRes(iconRes));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubCombDialogHolder(LogUtils.inflate(viewGroup, R.layout.layout_subs_comb_dailog_item, viewGroup, false));
    }

    public final class SubCombDialogHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        /**
         * Both views are looked up once per holder, so binding does no view search.
         */
        public SubCombDialogHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_sub_title);
            iconView = (ImageView) view.findViewById(R.id.iv_sub_icon);
        }
    }
}
