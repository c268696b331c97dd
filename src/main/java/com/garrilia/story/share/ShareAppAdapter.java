/*
 * Binds a list of share targets into RecyclerView cells, each showing an icon and a label. Each
 * bind first resets the cell's image and then loads a new one. Entries without resolveInfo take
 * their label and icon from systemName and systemIcon, with no placeholder. All other entries use
 * labelName and load from the AppResolveInfo itself, with a placeholder.
 */
package com.garrilia.story.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.AdapterClickListener2;
import renvolix.AppResolveInfo;
import renvolix.CallbackDispatcher;
import renvolix.CommonUtils;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.LogUtils;

import java.util.List;

public final class ShareAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once per adapter from a drawable resource id, and passed only to loads of entries that
     * carry resolveInfo.
     */
    public final EqualityBase placeholderOptions;

    /**
     * Raw list whose elements are cast to AppResolveInfo at bind time, so every element must be of
     * that type.
     */
    public final List items;

    public CallbackDispatcher itemClickListener;

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView nameView;


        public AppViewHolder(View itemView) {
            super(itemView);
            // These ids come from the share_app_item layout that onCreateViewHolder inflates.
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }

    }


    public ShareAppAdapter(List items) {
        this.items = items;
        placeholderOptions = (EqualityBase) CommonUtils.buildFromId(R.drawable.common_shape_common_placeholder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips holders of other types and positions outside the list, so a stale position cannot
        // index past the end.
        if (!(holder instanceof AppViewHolder)) return;
        if (position < 0 || position >= items.size()) return;
        // A new listener is attached on every bind, so the position it captures matches the item
        // the recycled cell now shows.
        holder.itemView.setOnClickListener(new AdapterClickListener2(this, position, 6));
        AppResolveInfo appResolveInfo = (AppResolveInfo) items.get(position);
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // Clearing the drawable and any pending load first keeps a recycled cell from showing, or
        // later receiving, the previous entry's icon.
        viewHolder.iconView.setImageDrawable(null);
        UrlImageLoader.clear(viewHolder.iconView);
        if (appResolveInfo.resolveInfo == null) {
            //自己定义
            viewHolder.nameView.setText(appResolveInfo.systemName);
            UrlImageLoader.load(appResolveInfo.systemIcon, viewHolder.iconView, null, null, null, 0, 60);
        } else {
            viewHolder.nameView.setText(appResolveInfo.labelName);
            UrlImageLoader.load(appResolveInfo, viewHolder.iconView, placeholderOptions, null, null, 0, 56);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LogUtils.inflate(parent, R.layout.share_app_item, parent, false);
        return new AppViewHolder(view);
    }

}
