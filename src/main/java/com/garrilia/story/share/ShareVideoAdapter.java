/*
 * Binds a list of ShareVideoBean entries into RecyclerView cells, each labelled with the entry's
 * text and showing an icon loaded from its icon field. Click handling is attached on each bind
 * through AdapterClickListener2, and listener is a field for callers to assign.
 */
package com.garrilia.story.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilia.story.android.R;

import renvolix.AdapterClickListener2;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import renvolix.ParamFunction;
import renvolix.ShareVideoBean;
import renvolix.LogUtils;

import java.util.List;

public final class ShareVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;

    public final EqualityBase placeholderOptions;

    public ParamFunction listener;

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView nameView;


        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);

        }

    }


    public ShareVideoAdapter(List items) {
        this.items = items;
        // Image requests from this adapter skip Glide's disk cache.
        placeholderOptions = (EqualityBase) new EqualityBase().diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AppViewHolder)) return;
        // Skips holders of other types and out-of-range positions before the item is cast.
        if (position < 0 || position >= items.size()) return;
        // Re-attached on each bind, so the position the listener captures matches the recycled
        // cell's current item.
        holder.itemView.setOnClickListener(new AdapterClickListener2(this, position, 7));
        ShareVideoBean appInfo = (ShareVideoBean ) items.get(position);

        AppViewHolder appHolder = (AppViewHolder) holder;
        appHolder.nameView.setText(appInfo.text);
        // Clearing first cancels any load still pending for the recycled view before the new icon
        // loads.
        UrlImageLoader.clear(appHolder.iconView);
        UrlImageLoader.load(appInfo.icon, appHolder.iconView, placeholderOptions, null, null, 0, 56);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LogUtils.inflate(parent, R.layout.view_video_share_item, parent, false);
        return new AppViewHolder(view);
    }

}
