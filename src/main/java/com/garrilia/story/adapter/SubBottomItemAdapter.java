/*
 * Binds SubBottomItem entries, each an icon resource and a title, into rows inflated from
 * item_sub_bottom_item; the base adapter supplies getItem and the inflater and calls createItem
 * and bindItem.
 */
package com.garrilia.story.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.bean.SubBottomItem;

public final class SubBottomItemAdapter extends BaseAdapter<SubBottomItem, SubBottomItemAdapter.SubBottomHolder> {

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        SubBottomHolder subBottomHolder = (SubBottomHolder) holder;
        SubBottomItem item = (SubBottomItem) getItem(position);
        // For a null item the icon keeps whatever the recycled holder last showed, while the title
        // is set to null and so cleared.
        if (item != null) {
            int res = item.getRes();
            subBottomHolder.icon.setImageResource(res);
        }
        subBottomHolder.title.setText(item != null ? item.getTitle() : null);
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        return new SubBottomHolder(this.inflater.inflate(R.layout.item_sub_bottom_item, viewGroup, false));
    }

    public SubBottomItemAdapter(Context context) {
        super(context);
    }

    public static final class SubBottomHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final TextView title;

        public SubBottomHolder(View view) {
            super(view);
            // Both views are looked up once per holder instead of on every bind.
            this.icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.title = (TextView) view.findViewById(R.id.tv_title);
        }
    }
}
